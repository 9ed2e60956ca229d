package aistudio.aiheadshot.aiart.ui.pickimage.datamodel

/**
 * One photo of the picker grid. A data class, so two entries with the same constructor values are
 * equal (the grid removes its camera entry by value); index, the bound grid position, is not part
 * of that equality.
 */
data class ImageModel(
    val id: Int,
    val priority: Int,
    val folderName: String,
    var pathImage: String?,
    val width: Int,
    val height: Int
) {
    var index: Int = 0
}
