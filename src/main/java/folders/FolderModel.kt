package folders

import aistudio.aiheadshot.aiart.model.PhotoLibrary

/**
 * A device folder of images for the picker's folder list: its name, its directory and its images.
 */
class FolderModel {
    var name: String? = null
    var path: String? = null
    val images: ArrayList<PhotoLibrary> = arrayListOf()
}
