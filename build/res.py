#!/usr/bin/env python3
"""Makes the R classes and the resource package with Debian's aapt.

Inputs: src/main/AndroidManifest.xml, src/main/res, src/main/assets and the res/ folders of the
AARs that build/prepare unpacked under target/aars. Outputs: target/generated/r (R.java for the
app and for every library package that has resources), target/resources.ap_ (what Robolectric
loads) and target/test-config/com/android/tools/test_config.properties, which points Robolectric
at them.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# aapt knows the API 29 framework: attributes newer than that are dropped from library resources.
NEW_NAMES = "lStar"
NEW_ATTRS = re.compile(r'\s+android:(%s)="[^"]*"' % NEW_NAMES)


def old_values(text):
    """Writes newer values files in the forms that aapt 1 reads."""
    text = re.sub(r"<id ([^>]*?)/>", r'<item type="id" \1/>', text)
    text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)
    text = re.sub(r'<attr name="android:(%s)"\s*/>' % NEW_NAMES, "", text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>', r'<item name="\1" type="dimen" format="fraction">\2%</item>', text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)


def library_res():
    libs, packages = [], []
    aars = os.path.join(T, "aars")
    for name in sorted(os.listdir(aars)):
        d = os.path.join(aars, name)
        res = os.path.join(d, "res")
        manifest = os.path.join(d, "AndroidManifest.xml")
        if not os.path.isdir(res) or not os.path.exists(manifest) or not os.listdir(res):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        clean = os.path.join(T, "libres", name)
        if not os.path.isdir(clean):
            macros = {}
            for folder in os.listdir(res):
                for f in os.listdir(os.path.join(res, folder)):
                    if folder.startswith("values") and f.endswith(".xml"):
                        text = open(os.path.join(res, folder, f), encoding="utf-8").read()
                        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
            for folder in os.listdir(res):
                m = re.search(r"-v(\d+)$", folder)
                if m and int(m.group(1)) > 29:
                    continue
                os.makedirs(os.path.join(clean, folder), exist_ok=True)
                for f in os.listdir(os.path.join(res, folder)):
                    src = os.path.join(res, folder, f)
                    dst = os.path.join(clean, folder, f)
                    if f.endswith(".xml"):
                        text = NEW_ATTRS.sub("", open(src, encoding="utf-8").read())
                        for _ in range(3):
                            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
                        if folder.startswith("values"):
                            text = old_values(text)
                        else:
                            text = text.replace('"@id/', '"@+id/')
                        open(dst, "w", encoding="utf-8").write(text)
                    else:
                        shutil.copy(src, dst)
        libs.append(clean)
        packages.append(pkg)
    return libs, packages


def main():
    libs, packages = library_res()
    gen = os.path.join(T, "generated", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_pkg = re.search(r'package="([^"]+)"', open(os.path.join(ROOT, "src/main/AndroidManifest.xml")).read()).group(1)
    extra = [p for p in dict.fromkeys(packages) if p != app_pkg]
    extra_file = os.path.join(ROOT, "build", "r-packages.txt")
    if os.path.exists(extra_file):
        extra += [l.strip() for l in open(extra_file) if l.strip() and not l.startswith("#")]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.ap_"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for lib in libs:
        cmd += ["-S", lib]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    if extra:
        cmd += ["--extra-packages", ":".join(dict.fromkeys(extra))]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr[-20000:])
        sys.exit(r.returncode)
    cfg = os.path.join(T, "test-config", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % app_pkg)


if __name__ == "__main__":
    main()
