package cache

import aistudio.aiheadshot.aiart.ui.pickimage.datamodel.ImageModel

/**
 * A picker folder as saved between launches (through Hawk, under "LIST_IMAGE"): its name, its
 * position in the folder list and its photos.
 */
class SavedFolder(
    val name: String?,
    val index: Int,
    val images: ArrayList<ImageModel>
)
