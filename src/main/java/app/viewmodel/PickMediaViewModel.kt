/*
 * Loads albums through GalleryLoader with the local store on an IO thread and hands the list to a
 * callback on the main thread, without turning on the loading indicator.
 */
package app.viewmodel

import aistudio.aiheadshot.aiart.galery.model.AlbumModel
import aistudio.aiheadshot.aiart.galery.model.ImageModel
import androidx.lifecycle.MutableLiveData
import gallery.GalleryLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PickMediaViewModel : BaseViewModel() {

    private val albumImages: ArrayList<ImageModel> by lazy { arrayListOf() }
    private val imageListState: MutableLiveData<List<ImageModel>> by lazy { MutableLiveData() }
    /**
     * No error callback is given, so the shared one is cleared and a failed load is only printed.
     * onComplete runs once, on the main thread, and is not called on failure.
     */
    fun getAlbumModels(onComplete: (List<AlbumModel>) -> Unit) {
        launchHandler {
            // loadAlbums runs inside the flow, so the scan runs on IO as well.
            flow { emit(GalleryLoader.instance.loadAlbums(dataStore)) }.flowOn(Dispatchers.IO).subscribe(showLoading = false) { onComplete(it) }
        }
    }
}
