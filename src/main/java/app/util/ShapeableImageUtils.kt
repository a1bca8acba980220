/*
 * Sets one corner size on all four corners of a ShapeableImageView by rebuilding its shape model
 * from the current one, which keeps its other shape settings.
 */
package app.util

import com.google.android.material.imageview.ShapeableImageView

fun setCornerRadius(shapeableImageView: ShapeableImageView, radius: Float) {
    val shapeAppearanceModel = shapeableImageView.shapeAppearanceModel.toBuilder()
        .setAllCornerSizes(radius).build()
    shapeableImageView.shapeAppearanceModel = shapeAppearanceModel
}
