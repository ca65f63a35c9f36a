/*
 * Turns a downloaded weights file into a TensorModel, then makes the rule file of each task in the
 * payload available to a RuleFileCallback built on that model. onFileReady reads the file into
 * named FloatTensors, renames them through TensorModel.keyMapping and builds the model. For each
 * task it then either hands a local file straight to the callback or starts a DownloadTask for it.
 * A failure in parsing, renaming or model construction stops the run before any task is handled.
 * Each interface method casts the single payload to its own type, so the payload must match the
 * interface the caller uses.
 */
package app.cache

import belvera.ErrorTracker
import app.download.DownloadTask
import app.ml.FloatTensor
import app.ml.ModelFileUtils
import app.ml.ModelRegistry
import app.ml.RuleFileCallback
import app.ml.TensorModel
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.gson.d_2
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.Callable
import org.json.JSONObject

class ModelFileLoader(val payload: Any) : ApiService, Continuation<Any?, Any?>, DownloadTask.Callback {

    /**
     * The Type argument is dropped; only the d_2 instance is stored, which getValue later needs.
     */
    constructor(gson: d_2, type: Type) : this(gson as Any)

    /**
     * The payload must be the list of TaskInfo entries whose rule files are to be resolved.
     */
    override fun onFileReady(file: File) {
        @Suppress("UNCHECKED_CAST")
        val slaves: ArrayList<ModelRegistry.TaskInfo> = payload as ArrayList<ModelRegistry.TaskInfo>

        // Weights file layout: 4-byte little-endian header length, a JSON header
        // mapping tensor names to shapes, then the float data of each tensor in name order.
        val tensorInputFiles: HashMap<String, FloatTensor>? = run {
            // Yields null without reading while ErrorTracker.isTracked reports ModelFileUtils, the
            // same class under which throwables below are reported.
            if (ErrorTracker.isTracked(ModelFileUtils::class.java)) {
                return@run null
            }
            try {
                try {
                    val inputStream = FileInputStream(file)
                    // The stream's available() count sizes the buffer, and every later bounds
                    // check compares against this size.
                    val size = inputStream.available()
                    val dataInputStream = DataInputStream(inputStream)
                    val bytes: ByteArray = ByteArray(size)
                    dataInputStream.readFully(bytes)
                    dataInputStream.close()

                    // With fewer than 4 bytes there is no header length to read.
                    if (size < 4) {
                        return@run null
                    }

                    val byteBuffer: ByteBuffer = ByteBuffer.wrap(bytes, 0, 4)
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonSize: Int = byteBuffer.getInt()
                    // Example: a header length of 32 puts the first float at byte 36, so a file
                    // shorter than 36 bytes is rejected.
                    var bufferPos: Int = jsonSize + 4

                    if (size < bufferPos) {
                        return@run null
                    }

                    val jsonString: String = String(
                        bytes, 4, jsonSize, Charsets.UTF_8
                    )
                    val fieldsInfoJsonObject = JSONObject(jsonString)
                    // An empty header object makes names() return null, which throws below and
                    // ends as a null result.
                    val fieldNames = fieldsInfoJsonObject.names()
                    val size2 = fieldNames.length()
                    val strArr = arrayOfNulls<String>(size2)
                    var k = 0

                    while (k < size2) {
                        strArr[k] = fieldNames.getString(k)
                        k++
                    }

                    if (size2 > 1) {
                        // Tensors are stored in ascending name order, and JSONObject promises no
                        // key order, so sorting is what lines names up with their data.
                        Arrays.sort(strArr)
                    }

                    val fieldsInfoMap = HashMap<String, FloatTensor>()

                    for (k in 0 until size2) {
                        val str: String? = strArr[k]

                        if (str == null) {
                            continue
                        }

                        val fieldInfo = fieldsInfoJsonObject.getJSONArray(str)
                        val dim = fieldInfo.length()
                        val shape = IntArray(dim)
                        var numFloats = 1

                        for (i in 0 until dim) {
                            val dimSize = fieldInfo.getInt(i)
                            shape[i] = dimSize
                            // The element count is the product of the dimensions; for example,
                            // shape [2, 3] gives 6 floats and 24 bytes, and a zero dimension gives
                            // an empty tensor that uses no bytes.
                            numFloats *= dimSize
                        }

                        val numBytes = numFloats * 4
                        val size3 = size - bufferPos

                        // A tensor that would run past the end of the file fails the whole parse;
                        // bytes left after the last tensor are ignored.
                        if (numBytes > size3) {
                            return@run null
                        }

                        val byteBuffer2: ByteBuffer = ByteBuffer.wrap(
                            bytes, bufferPos, numBytes
                        )
                        byteBuffer2.order(ByteOrder.LITTLE_ENDIAN)
                        val currentField = FloatTensor(shape)
                        byteBuffer2.asFloatBuffer().get(currentField.data, 0, numFloats)
                        fieldsInfoMap[str] = currentField
                        bufferPos += numBytes
                    }

                    fieldsInfoMap
                } catch (ex: Exception) {
                    null
                }
            } catch (th: Throwable) {
                ErrorTracker.reportException(ModelFileUtils::class.java, th)
                null
            }
        }

        val configValuesHashMap: HashMap<String, FloatTensor>? = run {
            if (tensorInputFiles == null) {
                return@run null
            }
            val configMambaMap: HashMap<String, FloatTensor> = HashMap()
            val configNamesMappings: Map<String, String?>? =
                if (ErrorTracker.isTracked(TensorModel::class.java)) {
                    null
                } else {
                    try {
                        TensorModel.keyMapping
                    } catch (th: Throwable) {
                        ErrorTracker.reportException(TensorModel::class.java, th)
                        null
                    }
                }

            for (entry in tensorInputFiles.entries) {
                var key = entry.key
                // Names with a mapping are renamed and the rest keep their file name. A mapping to
                // null abandons the whole map, and two names mapped to one key leave whichever
                // comes last in HashMap iteration.
                if (configNamesMappings!!.containsKey(entry.key)) {
                    key = configNamesMappings[entry.key] ?: return@run null
                }
                configMambaMap[key] = entry.value
            }
            configMambaMap
        }

        // Any exception from the TensorModel constructor gives null, and then no task below is
        // processed.
        val configMamba = if (configValuesHashMap != null) try {
            TensorModel(configValuesHashMap)
        } catch (ex: Exception) {
            null
        } else null

        if (configMamba != null) {
            for (key in slaves) {
                val labeledPath = RuleFileCallback(key, configMamba)
                // Example: a task named rules with version 3 is stored as rules_3_rule in the
                // model directory.
                val pathName: String = key.name + '_' + key.version + "_rule"
                val remoteFileName = key.downloadUrl
                val destinationFile = File(ModelFileUtils.getModelDirectory(), pathName)

                // With no URL, or with a file already on disk, the callback gets the local file
                // directly; with no URL that file may not exist.
                if (remoteFileName == null || destinationFile.exists()) {
                    labeledPath.onFileReady(destinationFile)
                    continue
                } else {
                    // Otherwise the file is downloaded to that path, with the RuleFileCallback
                    // passed to DownloadTask as its callback.
                    DownloadTask(
                        remoteFileName, destinationFile, labeledPath
                    )
                        .execute()
                }
            }
        }
    }

    /**
     * Valid only when the payload is a d_2, as the secondary constructor provides; any other
     * payload throws ClassCastException.
     */
    override fun getValue(): Any? = (payload as d_2).a()

    /**
     * Requires the payload to be a Callable; the payload and the task are passed together to
     * CrashlyticsWorker.f.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? =
        CrashlyticsWorker.f(payload as Callable<Any?>, task)
}
