package app.viewmodel

import aistudio.aiheadshot.aiart.model.AiphotoResponse
import aistudio.aiheadshot.aiart.model.CartoonAI
import aistudio.aiheadshot.aiart.model.ImageResponse
import aistudio.aiheadshot.aiart.model.RunpodInputRequest
import aistudio.aiheadshot.aiart.model.RunpodRequest
import aistudio.aiheadshot.aiart.model.RunpodResponse
import aistudio.aiheadshot.aiart.model.SizeImage
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends a photo to the generation server of the chosen style and posts the answer.
 *
 * The style carries the server: each address of getApi() is tried in turn until one answers,
 * with getToken() sent as "Authorization: Bearer <token>". getApiType() names the form:
 * - "REST": the body is the input itself ({"image_base64", "style", "strength", "prompt"}) and the
 *   answer is an AiphotoResponse;
 * - any other type (a RunPod-style queue): the body is {"input": {...}} and the answer is a
 *   RunpodResponse whose output, once its status is COMPLETED, is the AiphotoResponse.
 * The photo travels as base64 of the file's bytes and the gender as the prompt.
 *
 * imageResponse gets the first image of the answer (or one made of output.data and output.size),
 * always with a size: the input photo's size when the answer gives none. errorCode is 0 while a
 * request runs or after it succeeded, ERROR_BUSY (98) when the server is busy (HTTP 429/503, a job
 * still queued or running, or an answer code 98), the server's own non-zero code, or ERROR_FAILED.
 * A failure is also logged as "Result_Image_Failed" (with its code) when analytics were given.
 */
class AiViewModel : BaseViewModel() {

    val imageResponse: MutableLiveData<ImageResponse?> by lazy { MutableLiveData() }
    val errorCode: MutableLiveData<Int?> by lazy { MutableLiveData() }

    private var analytics: FirebaseAnalytics? = null
    private var request: Job? = null

    private class RequestFailed(val code: Int) : Exception()

    fun setAnalytics(analytics: FirebaseAnalytics?) {
        this.analytics = analytics
    }

    /**
     * Starts a new request, dropping any earlier one. Both LiveData are reset at once, so a screen
     * reading them before the answer sees no image and no error. mask has no field on the server
     * and is not sent.
     */
    fun generateImage(imageBefore: String?, mask: String?, style: CartoonAI?, strength: Double, gender: String?) {
        request?.cancel()
        imageResponse.value = null
        errorCode.value = 0
        request = viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = requestImage(imageBefore!!, style!!, strength, gender)
                if (isActive) imageResponse.postValue(response)
            } catch (e: Exception) {
                e.printStackTrace()
                val code = if (e is RequestFailed) e.code else ERROR_FAILED
                if (isActive) {
                    errorCode.postValue(code)
                    analytics?.logEvent("Result_Image_Failed", Bundle().apply { putInt("code", code) })
                }
            }
        }
    }

    /**
     * Drops the running request and clears both LiveData.
     */
    fun release() {
        request?.cancel()
        request = null
        imageResponse.value = null
        errorCode.value = null
    }

    private fun requestImage(imageBefore: String, style: CartoonAI, strength: Double, gender: String?): ImageResponse {
        val path = imageBefore.replace("file://", "")
        val input = RunpodInputRequest()
        input.setImageBase64(Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP))
        input.setStyle(style.style)
        input.setStrength(strength)
        input.setPrompt(gender)
        val rest = REST.equals(style.apiType, ignoreCase = true)
        val body = if (rest) gson.toJson(input) else gson.toJson(RunpodRequest().apply { setInput(input) })

        var failure: Exception = RequestFailed(ERROR_FAILED)
        for (address in style.api.orEmpty()) {
            try {
                val answer = post(address, style.token, body)
                val output = if (rest) {
                    gson.fromJson(answer, AiphotoResponse::class.java)
                } else {
                    readQueueAnswer(gson.fromJson(answer, RunpodResponse::class.java))
                }
                return toImageResponse(output, path)
            } catch (e: RequestFailed) {
                failure = e
            } catch (e: IOException) {
                failure = e
            }
        }
        throw failure
    }

    private fun post(address: String, token: String?, body: String): String {
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = CONNECT_TIMEOUT_MS
            connection.readTimeout = READ_TIMEOUT_MS
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            if (!token.isNullOrEmpty()) connection.setRequestProperty("Authorization", "Bearer $token")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val status = connection.responseCode
            if (status == 429 || status == 503) throw RequestFailed(ERROR_BUSY)
            if (status !in 200..299) throw RequestFailed(ERROR_FAILED)
            return connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    private fun readQueueAnswer(answer: RunpodResponse?): AiphotoResponse? {
        return when (answer?.status) {
            "COMPLETED" -> answer.output
            "IN_QUEUE", "IN_PROGRESS" -> throw RequestFailed(ERROR_BUSY)
            else -> throw RequestFailed(ERROR_FAILED)
        }
    }

    private fun toImageResponse(output: AiphotoResponse?, inputPath: String): ImageResponse {
        if (output == null) throw RequestFailed(ERROR_FAILED)
        val code = output.code
        if (code != null && code != 0) throw RequestFailed(code)
        val image = output.images?.firstOrNull()
            ?: ImageResponse(null, null, output.data, output.size)
        if (image.url.isNullOrEmpty()) throw RequestFailed(ERROR_FAILED)
        if (image.size == null) image.size = output.size ?: inputSize(inputPath)
        return image
    }

    private fun inputSize(path: String): SizeImage {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return SizeImage(options.outWidth, options.outHeight)
    }

    companion object {
        const val ERROR_BUSY = 98
        const val ERROR_FAILED = 99
        private const val REST = "REST"
        private const val CONNECT_TIMEOUT_MS = 30_000
        private const val READ_TIMEOUT_MS = 300_000
        private val gson = Gson()
    }
}
