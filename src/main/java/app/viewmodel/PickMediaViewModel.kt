package app.viewmodel

import aistudio.aiheadshot.aiart.galery.model.AlbumModel
import aistudio.aiheadshot.aiart.galery.model.ImageModel
import androidx.lifecycle.MutableLiveData
import gallery.GalleryLoader

class PickMediaViewModel : BaseViewModel() {

    private val albumImages: ArrayList<ImageModel> by lazy { arrayListOf() }
    private val imageListState: MutableLiveData<List<ImageModel>> by lazy { MutableLiveData() }
    fun getAlbumModels(onComplete: (List<AlbumModel>) -> Unit) {
        launchHandler {
            // loadAlbums runs here on the main thread while the argument is built, because
            // flowOnIO moves only the emission to IO.
            flowOnIO(GalleryLoader.instance.loadAlbums(dataStore)).subscribe(showLoading = false) { onComplete(it) }
        }
    }
}
