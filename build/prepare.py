#!/usr/bin/env python3
"""Unpacks the AARs that build/prepare copied to target/aar-files, joins their classes into
target/libs/aars.jar, and stages src/main/java less the files named in build/excluded.txt (one
path from the project root a line) into target/src."""
import os, shutil, zipfile

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
T = os.path.join(ROOT, "target")


def unpack():
    files = os.path.join(T, "aar-files")
    aars = os.path.join(T, "aars")
    os.makedirs(aars, exist_ok=True)
    jars = []
    for f in sorted(os.listdir(files)):
        if not f.endswith(".aar"):
            continue
        d = os.path.join(aars, f[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(files, f)) as z:
                z.extractall(d)
        for j in ["classes.jar"] + ["libs/" + x for x in sorted(os.listdir(os.path.join(d, "libs")))
                                    if x.endswith(".jar")] if os.path.isdir(os.path.join(d, "libs")) else ["classes.jar"]:
            if os.path.exists(os.path.join(d, j)):
                jars.append(os.path.join(d, j))
    out = os.path.join(T, "libs", "aars.jar")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    stamp = max(os.path.getmtime(j) for j in jars)
    if os.path.exists(out) and os.path.getmtime(out) >= stamp and len(jars) == int(open(out + ".count").read()):
        return
    seen = set()
    with zipfile.ZipFile(out + ".tmp", "w", zipfile.ZIP_DEFLATED) as dst:
        for j in jars:
            with zipfile.ZipFile(j) as src:
                for info in src.infolist():
                    if info.filename in seen or info.is_dir():
                        continue
                    seen.add(info.filename)
                    dst.writestr(info, src.read(info.filename))
    os.replace(out + ".tmp", out)
    open(out + ".count", "w").write(str(len(jars)))


def stage():
    excluded = {l.strip() for l in open(os.path.join(ROOT, "build", "excluded.txt")) if l.strip()}
    src = os.path.join(T, "src")
    shutil.rmtree(src, ignore_errors=True)
    base = os.path.join(ROOT, "src", "main", "java")
    for dirpath, _, names in os.walk(base):
        for n in names:
            p = os.path.join(dirpath, n)
            rel = os.path.relpath(p, ROOT)
            if rel in excluded:
                continue
            dst = os.path.join(src, os.path.relpath(p, base))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(p, dst)
    os.makedirs(src, exist_ok=True)


if __name__ == "__main__":
    unpack()
    stage()
