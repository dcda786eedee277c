/*
 * Shows a stored image blob in an ImageView by decoding the bytes with BitmapFactory. Null or
 * empty bytes show the placeholder drawable instead.
 */
package util

import android.graphics.BitmapFactory
import android.widget.ImageView

import com.zendarix.tibiaandroid.R

class ImageHelper {
    companion object {

        fun setImage(imageView: ImageView, image: ByteArray?) {
            if (image != null && image.isNotEmpty()) {
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.size))
            } else {
                imageView.setImageResource(R.drawable.ic_photo_place_holder)
            }
        }
    }
}
