package manager

import aistudio.aiheadshot.aiart.galery.model.ImageModel
import android.app.Activity
import android.os.Build
import android.os.Environment
import app.prefs.SharedPrefsStore
import nativeads.FlagHolder
import java.io.File

/**
 * Home screen helpers: the ad consent at start, and the list of saved results for the history tab.
 */
object AdManager {
    /** The folder PhotoUtils.saveBitmapToGallery saves results into. */
    private const val RESULT_FOLDER = "AIHeadshot_AIFace"

    /** Asks for the ad consent and keeps the answer as the prefs' main flag. */
    fun init(activity: Activity) {
        FlagHolder(activity).requestConsent { granted -> SharedPrefsStore.getInstance().setMainFlag(granted) }
    }

    /**
     * The saved results, newest first: the files of the results folder, less the temporary ones
     * (a name with "Temp"), which PhotoUtils keeps out of its lists too.
     */
    fun getImages(): List<ImageModel> {
        val folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), RESULT_FOLDER)
        } else {
            File(Environment.getExternalStorageDirectory(), RESULT_FOLDER)
        }
        val files = folder.listFiles { file -> file.isFile && !file.name.contains("Temp") } ?: return emptyList()
        return files.sortedByDescending { it.lastModified() }.map { file ->
            ImageModel().apply { photoUri = file.absolutePath }
        }
    }
}
