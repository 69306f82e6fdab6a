package unnamed

/**
 * An entry shown with one image. The URL given at construction is kept until set again;
 * subclasses may answer from their own fields instead.
 */
abstract class ImageItem(private var url: String?) {

    open fun getImageUrl(): String? = url

    open fun setImageUrl(value: String?) {
        url = value
    }
}
