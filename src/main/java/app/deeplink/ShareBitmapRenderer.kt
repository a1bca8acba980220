/*
 * Builds shareable report images by drawing onto ARGB_8888 canvases and can also capture a View
 * with a watermark around it. Each public report method builds a profile header, one or more white
 * rounded section cards and a footer as separate bitmaps, then stacks them onto one final canvas
 * using fixed pixel gaps. Remote images are downloaded on the calling thread: fetchBitmap reads a
 * URL stream and loadProfileImage waits on a Glide future, so each call waits for all of its
 * downloads. A download that fails gives null, and that image is left out of the result. No state
 * is kept between calls, and every call allocates new bitmaps.
 */
package app.deeplink

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.home.model.ReportCardSection
import app.image.GlideHelper
import app.ui.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fendavo.R
import java.net.URL

/**
 * Holds no fields, so every method's result depends only on its arguments, the resources it reads
 * and the images it downloads.
 */
object ShareBitmapRenderer {
    // Footer with the app logo and the store badge side by side
    private fun createFooterBitmap(startXDp: Float, widthDp: Int, context: Context): Bitmap {
        // Height is at least 90 raw pixels and always reaches the boxes' bottom, while width is
        // converted from dp. The logo sits at startXDp and
        // the badge at half of widthDp, both boxed to 136x24dp and placed 10dp down.
        val bitmap: Bitmap = Bitmap.createBitmap(
            ColorUtils.dpToPx(widthDp.toFloat()).toInt(),
            maxOf(90, ColorUtils.dpToPx(10f + 24f).toInt()),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)//setup canvas for drawing
        // The footer's background is filled first because the images below are drawn over it with
        // a null paint, and any failed image leaves only this fill showing.
        canvas.drawColor(
            ContextCompat.getColor(
                context,
                R.color.whiteAlpha40
            )
        )//set canvas background color
        // This runs a blocking download. A null result skips the logo without failing the footer.
        val appLogoBitmap: Bitmap? =
            fetchBitmap("https://cdn.example/assets/app-logo_1661761264465.png")
        val scaledAppLogo = appLogoBitmap?.let {
            // scaleToFit keeps the aspect ratio inside the 136x24dp box. For example, at density 2
            // the box is 272x48 px, and a 400x100 logo (ratio 4) becomes 192x48 because the box
            // ratio 5.67 is wider than 4.
            scaleToFit(it, ColorUtils.dpToPx(136f).toInt(), ColorUtils.dpToPx(24f).toInt())
        }
        if (scaledAppLogo != null) {
            canvas.drawBitmap(
                scaledAppLogo,
                ColorUtils.dpToPx(startXDp),
                ColorUtils.dpToPx(10f),
                null
            )
        }
        val storeBadgeBitmap: Bitmap? =
            fetchBitmap("https://cdn.example/assets/google-play_1661761281965.png")
        val scaledStoreBadge = storeBadgeBitmap?.let {
            scaleToFit(it, ColorUtils.dpToPx(136f).toInt(), ColorUtils.dpToPx(24f).toInt())
        }
        if (scaledStoreBadge != null) {
            canvas.drawBitmap(
                scaledStoreBadge,
                ColorUtils.dpToPx(widthDp / 2f),
                ColorUtils.dpToPx(10f),
                null
            )
        }
        return bitmap
    }

    /**
     * Fits the icon into 60x60 raw pixels, not dp, and draws it at x=40. A failed download draws
     * nothing, and the row's text is still drawn.
     */
    private fun drawIconAt(canvas: Canvas, iconUrl: String, y: Float) {
        val iconBitmap: Bitmap? = fetchBitmap(iconUrl)
        val scaledIcon = iconBitmap?.let { scaleToFit(it, 60, 60) }
        if (scaledIcon != null) {
            canvas.drawBitmap(scaledIcon, 40f, y, null)
        }
    }

    /**
     * Draws a white rounded card of width minus padding by height pixels, with a centred title and
     * then one row per item. Each row has an icon, a left-aligned title and a right-aligned
     * subtitle. Callers pass height as items*105+90, so 3 items give a 405 px card. The rows are
     * drawn at fixed offsets and are not checked against that height.
     */
    private fun createReportSectionBitmap(
        context: Context,
        width: Int,
        height: Int,
        padding: Int,
        reportCardData: ReportCardSection
    ): Bitmap {
        // The padding is taken from the bitmap width here. For example, 640 px wide with padding
        // 96 gives a 544 px card, which callers then place 48 px in from the left.
        val bitmap: Bitmap = Bitmap.createBitmap(width - padding, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)//setup canvas for drawing
        canvas.drawColor(
            ContextCompat.getColor(
                context,
                R.color.whiteAlpha40
            )
        )//set canvas background color
        // Create a Paint object for drawing with a solid color
        val backgroundPaint = Paint()
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = Color.WHITE
        backgroundPaint.alpha = 255
        backgroundPaint.style = Paint.Style.FILL

// Create a RectF to define the rounded rectangle's bounds
        var rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

        // Draw the rounded rectangle onto the canvas using the Paint object
        canvas.drawRoundRect(
            rectF,
            ColorUtils.dpToPx(8f),
            ColorUtils.dpToPx(8f),
            backgroundPaint
        )
        val sectionTitle = reportCardData.title
        // This uses the width before padding is removed, with Int division: 650/20 = 32, so the
        // text is 30f. All rows and the title share this size.
        val textSize = width / 20 - 2f
        drawTextByType(
            canvas,
            sectionTitle,
            textSize,
            Typeface.BOLD,
            "SECTION_TITLE",
            90f,
            ContextCompat.getColor(context, R.color.orange500)
        )

        // Text baselines start at 180 and icon tops at 140, so each icon sits 40 px above its
        // row's baseline. With 60 px icons, the icon spans the text's height.
        var y = 180f
        var iconY = 140f
        // Items are drawn in list order from top to bottom. An empty list leaves only the section
        // title on the card.
        reportCardData.items.forEach { it ->

            drawIconAt(canvas, it.data, iconY)
            drawTextByType(
                canvas,
                it.title,
                textSize,
                Typeface.NORMAL,
                "TITLE",
                y,
                ContextCompat.getColor(context, R.color.black)
            )
            // The subtitle uses the same baseline as the title but is right-aligned inside
            // drawTextByType, so a long title and subtitle can meet in the middle.
            drawTextByType(
                canvas,
                it.subTitle,
                textSize,
                Typeface.BOLD,
                "SUB_TITLE",
                y,
                ContextCompat.getColor(context, R.color.black)
            )
            // Baselines move 90 px per row and icons move 88 px, so the third row's icon top is
            // 316 and its baseline is 360.
            y += 90f
            iconY += 88f
        }


        return bitmap
    }

    /**
     * Draws a card 128dp tall with a centred section title and the first item's title in large
     * text. The list must hold at least one item, because items[0] throws on an empty list.
     */
    private fun createReportUserPerformanceBitmap(
        context: Context,
        width_dp: Float,
        reportCardData: ReportCardSection
    ): Bitmap {
        val width = ColorUtils.dpToPx(width_dp).toInt()
        val height = ColorUtils.dpToPx(128f).toInt()

        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)//setup canvas for drawing
        canvas.drawColor(
            ContextCompat.getColor(
                context,
                R.color.whiteAlpha40
            )
        )//set canvas background color
        // Create a Paint object for drawing with a solid color
        val backgroundPaint = Paint()
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = Color.WHITE
        backgroundPaint.alpha = 255
        backgroundPaint.style = Paint.Style.FILL

// Create a RectF to define the rounded rectangle's bounds
        var rectF = RectF(0f, 0f, canvas.width.toFloat() - 48f, canvas.height.toFloat())

        // Draw the rounded rectangle onto the canvas using the Paint object
        canvas.drawRoundRect(
            rectF,
            ColorUtils.dpToPx(8f),
            ColorUtils.dpToPx(8f),
            backgroundPaint
        )

        drawPerformanceText(
            canvas,
            reportCardData.title,
            canvas.width / 22 - 2f,
            Typeface.BOLD,
            "SECTION_TITLE",
            80f,
            ContextCompat.getColor(context, R.color.orange500)
        )

        // The first item's title is drawn at about 2.4 times the section title's size (width/9 -
        // 2). Its baseline is 60 px below the vertical middle.
        drawPerformanceText(
            canvas,
            reportCardData.items[0].title,
            canvas.width / 9 - 2f,
            Typeface.BOLD,
            "TITLE",
            canvas.height / 2 + 60f
        )


        return bitmap
    }


    /**
     * Layers are drawn in this order, each covering the last: background fill, a 96dp strip image
     * at the top, a 54dp gradient circle and a 48dp grey circle both centred on the strip's bottom
     * edge, the 96dp round photo, the badge, then the name and course text. The divisor sets the
     * text size as bitmap width / divisor.
     */
    private fun createProfileHeaderReportBitmap(
        context: Context,
        windowWidthDp: Float,
        divisor: Int,
        courseName: String,
        currentUserName: String,
        userProfilePicUrl: String,
        glideHelper: GlideHelper
    ): Bitmap {
        // Define the header size
        val width = ColorUtils.dpToPx(windowWidthDp).toInt()
        // The 227dp height leaves room below the circles for the badge at 140dp and the text
        // baselines near 192dp and 202dp+.
        val height = ColorUtils.dpToPx(227f).toInt()

        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)//setup canvas for drawing
        canvas.drawColor(
            ContextCompat.getColor(
                context,
                R.color.whiteAlpha40
            )
        )//set canvas background color
        val profileBgBitmap: Bitmap? =
            fetchBitmap(
                "https://cdn.example/assets/profile-bg_1662981592163.png"
            )


        val bgBitmap = profileBgBitmap?.let {
            // Unlike scaleToFit, this stretches the image to exactly the header width by 96dp and
            // ignores its aspect ratio.
            Bitmap.createScaledBitmap(
                it,
                ColorUtils.dpToPx(windowWidthDp).toInt(),
                ColorUtils.dpToPx(96f).toInt(),
                true
            )
        }
        if (bgBitmap != null) {
            canvas.drawBitmap(bgBitmap, 0f, 0f, null)
        }

        // Create a Paint object for the larger circle
        val outerCirclePaint = Paint()
        outerCirclePaint.isAntiAlias = true
        outerCirclePaint.style = Paint.Style.FILL

        // Define the colors for the outer circle's gradient
        val outerCircleColors = intArrayOf(
            ContextCompat.getColor(context, R.color.gradient_start_blue_color),
            ContextCompat.getColor(context, R.color.gradient_end_purple_color)
        )
        // The vertical gradient runs from 0 to 384 raw pixels in canvas coordinates. CLAMP keeps
        // the end colour for any part of the circle below 384.
        outerCirclePaint.shader = LinearGradient(
            0f,
            0f,
            0f,
            384f,
            outerCircleColors[0],
            outerCircleColors[1],
            Shader.TileMode.CLAMP
        )

        // Calculate the outer circle's properties
        val outerRadius = ColorUtils.dpToPx(54f)
        val outerCircleCenterX = ColorUtils.dpToPx(windowWidthDp) / 2
        val outerCircleCenterY = ColorUtils.dpToPx(96f)

        // Draw the outer circle
        canvas.drawCircle(
            outerCircleCenterX,
            outerCircleCenterY,
            outerRadius,
            outerCirclePaint
        )

        // Create a Paint object for the smaller circle
        val innerCirclePaint = Paint()
        innerCirclePaint.isAntiAlias = true
        innerCirclePaint.color =
            ContextCompat.getColor(context, R.color.gray400)// border color of profile pic
        innerCirclePaint.alpha = 255
        innerCirclePaint.style = Paint.Style.FILL_AND_STROKE

        // Calculate the smaller circle's properties
        val innerRadius = ColorUtils.dpToPx(48f)
        val innerCircleCenterX = ColorUtils.dpToPx(windowWidthDp) / 2
        val innerCircleCenterY = ColorUtils.dpToPx(96f)

        // Draw the smaller circle
        canvas.drawCircle(
            innerCircleCenterX,
            innerCircleCenterY,
            innerRadius,
            innerCirclePaint
        )
        //draw profile pic
        var bgBitm: Bitmap? = loadProfileImage(context, userProfilePicUrl, glideHelper)
        // The Glide bitmap is copied before circling because toCircleBitmap recycles its input.
        // This way only the copy is recycled, not the bitmap Glide returned.
        val circularBitmap = bgBitm?.let { toCircleBitmap(it.copy(Bitmap.Config.ARGB_8888, false)) }

        val roundedBitmap = circularBitmap?.let {
            // A circled bitmap is square, so fitting it into 96x96dp gives exactly 96dp. At x =
            // centre - 48dp and y = 48dp its centre lands at (centre, 96dp), the same centre as
            // both circles.
            scaleToFit(
                it,
                ColorUtils.dpToPx(96f).toInt(), ColorUtils.dpToPx(96f).toInt()
            )
        }
        if (roundedBitmap != null) {
            canvas.drawBitmap(
                roundedBitmap,
                ColorUtils.dpToPx(windowWidthDp) / 2 - ColorUtils.dpToPx(48f),
                ColorUtils.dpToPx(48f),
                null
            )
        }
        //draw pro badge
        val bitmapProBage: Bitmap? =
            fetchBitmap(
                "https://cdn.example/assets/pro-member-badge_1661766181348.png"
            )
        val proBadgeBitmap = bitmapProBage?.let {
            scaleToFit(
                it, ColorUtils.dpToPx(78f).toInt(),
                ColorUtils.dpToPx(20f).toInt()

            )
        }
        if (proBadgeBitmap != null) {
            // The x offset uses half of the full 78dp box. The badge is centred exactly only when
            // its scaled width fills that box.
            canvas.drawBitmap(
                proBadgeBitmap,
                ColorUtils.dpToPx(windowWidthDp) / 2 - ColorUtils.dpToPx(39f),
                ColorUtils.dpToPx(140f),
                null
            )
        }
        //draw user name
        drawAchievementText(
            canvas,
            currentUserName,
            bitmap.width.div(divisor).toFloat(),
            Typeface.BOLD,
            "ACHIEVEMENT_SHARE_BITMAP_USER_NAME",
            ContextCompat.getColor(context, R.color.black)
        )
        //draw course name
        drawAchievementText(
            canvas,
            courseName,
            bitmap.width.div(divisor).toFloat() - 2,
            Typeface.NORMAL,
            "ACHIEVEMENT_SHARE_BITMAP_COURSE_NAME",
            ContextCompat.getColor(context, R.color.black)
        )
        return bitmap
    }

    /**
     * Only two type values draw anything. The user-name text is centred horizontally near the
     * bottom, and the app-name text goes at fixed x 350. Any other type draws nothing.
     */
    private fun drawBlocklyText(
        canvas: Canvas,
        text: String,
        textSize: Float,
        typefaceStyle: Int,
        type: String,
        color: Int
    ) {
        val paint: Paint = TextPaint()
        paint.color = color
        paint.typeface = Typeface.create("roboto_regular", typefaceStyle)
        paint.textSize = textSize
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.LEFT
        val bounds = Rect()
        // getTextBounds measures the ink box of the text. Subtracting bounds.left centres the
        // visible glyphs rather than the drawing origin.
        paint.getTextBounds(text, 0, text.length, bounds)
        if (type == "BLOCKLY_SHARE_BITMAP_USER_NAME") {
            // In integer pixels the baseline is height - textHeight/2 - 150. On a canvas 1800 tall
            // with 40 px text, that puts it at 1630.
            canvas.drawText(
                text,
                canvas.width / 2f - bounds.width() / 2f - bounds.left,
                (canvas.height - bounds.height() / 2 - 150).toFloat(),
                paint
            )
        } else if (type == "BLOCKLY_SHARE_BITMAP_APP_NAME") {
            // The fixed x of 350 and baseline 190 + textHeight/2 place the app name to the right
            // of the 200 px logo, which spans x 100 to 300 in createWatermarkedBitmap.
            canvas.drawText(text, 350f, (bounds.height() / 2 + 190).toFloat(), paint)
        }
    }

    /**
     * The caller chooses the horizontal placement by type, and y is always the baseline. An
     * unrecognised type draws nothing.
     */
    private fun drawTextByType(
        canvas: Canvas,
        text: String,
        textSize: Float,
        typefaceStyle: Int,
        type: String,
        y: Float,
        color: Int
    ) {
        val paint: Paint = TextPaint()
        paint.color = color
        paint.typeface = Typeface.create("roboto_regular", typefaceStyle)
        paint.textSize = textSize
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.LEFT
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        when (type) {
            "TITLE" -> canvas.drawText(text, 138f, y, paint)
            // right aligned with a 40px margin
            "SUB_TITLE" -> canvas.drawText(
                text,
                (canvas.width - bounds.width() - 40).toFloat(),
                y,
                paint
            )
            "SECTION_TITLE" -> canvas.drawText(
                text,
                canvas.width / 2f - bounds.width() / 2f - bounds.left,
                y,
                paint
            )
        }
    }

    /**
     * Both recognised types are centred the same way and differ only in the size and baseline the
     * caller passes. The colour is black unless one is given.
     */
    private fun drawPerformanceText(
        canvas: Canvas,
        text: String,
        textSize: Float,
        typefaceStyle: Int,
        type: String,
        y: Float,
        color: Int = Color.BLACK
    ) {
        val paint: Paint = TextPaint()
        paint.color = color
        paint.typeface = Typeface.create("roboto_regular", typefaceStyle)
        paint.textSize = textSize
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.LEFT
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        if (type == "SECTION_TITLE") {
            canvas.drawText(text, canvas.width / 2f - bounds.width() / 2f - bounds.left, y, paint)
        } else if (type == "TITLE") {
            canvas.drawText(text, canvas.width / 2f - bounds.width() / 2f - bounds.left, y, paint)
        }
    }

    /**
     * Both texts are centred horizontally, and the type picks the baseline. The user name's
     * baseline is fixed at 192dp.
     */
    private fun drawAchievementText(
        canvas: Canvas,
        text: String,
        textSize: Float,
        typefaceStyle: Int,
        type: String,
        color: Int
    ) {
        val paint: Paint = TextPaint()
        paint.color = color
        paint.typeface = Typeface.create("roboto_regular", typefaceStyle)
        paint.textSize = textSize
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.LEFT
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        if (type == "ACHIEVEMENT_SHARE_BITMAP_USER_NAME") {
            canvas.drawText(
                text,
                canvas.width / 2f - bounds.width() / 2f - bounds.left,
                ColorUtils.dpToPx(192f),
                paint
            )
        } else if (type == "ACHIEVEMENT_SHARE_BITMAP_COURSE_NAME") {
            // Here the course text's half height in pixels is added to 202 and the sum converted
            // as dp. For example, 30 px text gives dpToPx(217).
            canvas.drawText(
                text,
                canvas.width / 2f - bounds.width() / 2f - bounds.left,
                ColorUtils.dpToPx(bounds.height() / 2f + 192f + 10f),
                paint
            )
        }
    }

    // Loads the profile picture synchronously; falls back to a placeholder image on failure
    private fun loadProfileImage(
        context: Context,
        userProfilePicUrl: String,
        glideHelper: GlideHelper
    ): Bitmap? {
        // Written by whichever Glide callback runs. It stays null if neither callback sets it
        // before get returns.
        var profileBitmap: Bitmap? = null
        // submit() returns a future, and get() below blocks until Glide finishes the load. The
        // callbacks store the bitmap, so this method returns the image or the fallback
        // synchronously.
        Glide.with(context)
            .asBitmap()
            .load(glideHelper.getGlideUrl(userProfilePicUrl))
            .listener(object : RequestListener<Bitmap> {
                // Returning false lets Glide also notify the future's own target, so get() ends
                // with an exception rather than waiting.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The fallback is another blocking download. If it also fails, the result is
                    // null and the header shows no photo.
                    profileBitmap =
                        fetchBitmap("https://cdn.example/assets/ic_dummy_profile_1643150610364.png")
                    return false
                }

                // Returning false lets the future complete normally with the same resource that
                // was just stored.
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    profileBitmap = resource
                    return false
                }
            })
            .submit()
            .let { future ->
                try {
                    future.get()
                } catch (e: Exception) {
                    // onLoadFailed has already set the placeholder
                    e.printStackTrace()
                }
            }
        // A null result makes the header skip the photo and draw only the circles.
        return profileBitmap
    }

    /**
     * Any exception, such as a malformed URL or a network or I/O failure, is printed and turned
     * into null. decodeStream also gives null for data it cannot decode, so callers only need a
     * null check.
     */
    private fun fetchBitmap(url: String): Bitmap? {
        return try {
            // use closes the stream whether or not decoding succeeds.
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Measures the view if needed and creates an empty bitmap of its size
    private fun createViewBitmap(view: View): Bitmap = view.run {
        // Only a view that has not been measured is measured here. An already measured view keeps
        // its current size and layout params.
        if (measuredWidth == 0) {
            // This replaces the view's layout params with WRAP_CONTENT RelativeLayout params
            // before the view measures itself.
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // UNSPECIFIED in both directions lets the view take its natural content size without a
            // parent's limit.
            measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            layout(0, 0, measuredWidth, measuredHeight)
        }
        // Bitmap.createBitmap throws IllegalArgumentException if either size is 0, so a view that
        // measures to nothing cannot be captured.
        Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    }

    // Crops the bitmap into a circle and recycles the source
    private fun toCircleBitmap(bitmap: Bitmap): Bitmap {
        // The circle's diameter is the shorter side. A 200x300 image gives a 200 px circle.
        val size = minOf(bitmap.width, bitmap.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        paint.isAntiAlias = true
        val rect = Rect(0, 0, size, size)
        canvas.drawOval(RectF(rect), paint)
        // SRC_IN keeps the image's pixels only where the opaque oval was drawn, which makes
        // everything outside the circle transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // The negative offset centres the image on the square. For 200x300 the y offset is -50,
        // which crops 50 px from the top and 50 px from the bottom.
        canvas.drawBitmap(
            bitmap,
            (size - bitmap.width) / 2f,
            (size - bitmap.height) / 2f,
            paint
        )
        // The input is recycled here, so callers must not use it afterwards.
        // createProfileHeaderReportBitmap therefore passes a copy.
        bitmap.recycle()
        return output
    }

    // Scales the bitmap to fit inside the given size, keeping its aspect ratio
    private fun scaleToFit(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var result = bitmap
        // If either limit is 0 or negative, the original bitmap is returned unscaled.
        if (maxHeight > 0 && maxWidth > 0) {
            val ratio = bitmap.width.toFloat() / bitmap.height
            var finalWidth = maxWidth
            var finalHeight = maxHeight
            // If the box is wider than the image, height is the limit and width follows. For
            // example, 100x200 into 60x60 (box ratio 1 > 0.5) gives 30x60. Smaller images are
            // scaled up too.
            if (maxWidth.toFloat() / maxHeight.toFloat() > ratio) {
                finalWidth = (maxHeight.toFloat() * ratio).toInt()
            } else {
                finalHeight = (maxWidth.toFloat() / ratio).toInt()
            }
            result = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true)
        }
        return result
    }

    /**
     * Draws the view at its current size into a new bitmap. The view must be measurable to a
     * non-zero size.
     */
    fun captureView(view: View): Bitmap {
        val bitmap = createViewBitmap(view)
        val canvas = Canvas(bitmap)
        // This re-applies the view's existing bounds so a view just measured in createViewBitmap
        // has a laid-out frame before drawing.
        view.layout(view.left, view.top, view.right, view.bottom)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Stacks the header (320dp, text divisor 20), one section card and the footer vertically on a
     * canvas as wide as the header.
     */
    fun createReportCardBitmap(
        context: Context,
        reportCardData: ReportCardSection,
        courseName: String,
        currentUserName: String,
        userProfilePicUrl: String,
        glideHelper: GlideHelper
    ): Bitmap {
        //header section bitmap
        val headerBitmap = createProfileHeaderReportBitmap(
            context, 320f, 20,
            courseName, currentUserName, userProfilePicUrl, glideHelper

        )
        //report section bitmap
        val bitmapReportSection = createReportSectionBitmap(
            context,
            ColorUtils.dpToPx(320f).toInt(),
            reportCardData.items.size * 105 + 90,
            96,
            reportCardData
        )
        //footer section bitmap
        val footerBitmapSection = createFooterBitmap(25f, 320, context)

        // The height is header + 40 + card + 40 + footer. For example, at density 2 with 3 items:
        // 454 + 40 + 405 + 40 + 90 = 1029 px.
        val finalBitmap = Bitmap.createBitmap(
            headerBitmap.width,
            headerBitmap.height + 40 + bitmapReportSection.height + 40 + footerBitmapSection.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(finalBitmap)
        canvas.drawColor(
            ContextCompat.getColor(
                context,
                R.color.whiteAlpha40
            )
        )//set canvas background color
        canvas.drawBitmap(headerBitmap, 0f, 0f, null)
        // The card starts 40 px below the header, and the footer starts 20 px below the card.
        canvas.drawBitmap(bitmapReportSection, 48f, headerBitmap.height.toFloat() + 40f, null)
        canvas.drawBitmap(
            footerBitmapSection,
            0f,
            headerBitmap.height.toFloat() + 40f + bitmapReportSection.height + 20,
            null
        )

        return finalBitmap
    }

    /**
     * Draws the captured view with 100 px of margin on each side and 400 px above and below, on a
     * white canvas. The logo and app name go in the top band and the watermark text in the bottom
     * band.
     */
    fun createWatermarkedBitmap(view: View, watermark: String): Bitmap {
        val bitmap: Bitmap = captureView(view)
        val newBitmap = Bitmap.createBitmap(
            bitmap.width + 200, bitmap.height + 800, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(newBitmap)
        canvas.drawColor(view.resources.getColor(R.color.white))//set canvas background color
        // Placing the view at (100, 400) matches the extra 200 px of width and 800 px of height.
        canvas.drawBitmap(bitmap, 100f, 400f, null)
        var logoBitmap = AppCompatResources.
        getDrawable(view.context, R.drawable.fendavo_logo_dark)?.toBitmap()
        // The logo is stretched to 200x200 without filtering and drawn at (100, 100), inside the
        // 400 px top band.
        val scaleLogoBitmap = logoBitmap?.let { Bitmap.createScaledBitmap(it, 200, 200, false) }
        if (scaleLogoBitmap != null) {
            canvas.drawBitmap(
                scaleLogoBitmap, 100f, 100f, null
            )
        }
        // Text size follows the new bitmap's width. For example, an 880 px view gives 1080/20 = 54
        // px for the watermark and 64 px for the app name.
        drawBlocklyText(
            canvas, watermark, (newBitmap.width / 20).toFloat(), Typeface.NORMAL,
            "BLOCKLY_SHARE_BITMAP_USER_NAME", view.resources.getColor(R.color.black)
        )
            //draw app name
        val appName = view.resources.getString(R.string.label_app_name_full)
        drawBlocklyText(
            canvas,
            appName,
            (newBitmap.width / 20 + 10).toFloat(),
            Typeface.BOLD,
            "BLOCKLY_SHARE_BITMAP_APP_NAME",
            view.resources.getColor(R.color.orange)
        )
        return newBitmap
    }

    /**
     * Lays out two columns under a 628dp header. The left column holds the performance card and
     * the achievements card, and the right column holds outcomes and concept. The footer goes
     * below both columns.
     */
    fun createFullReportBitmap(
        context: Context,
        performanceData: ReportCardSection,
        achievementsData: ReportCardSection,
        outcomesData: ReportCardSection,
        conceptData: ReportCardSection,
        courseName: String,
        currentUserName: String,
        userProfilePicUrl: String,
        glideHelper: GlideHelper
    ): Bitmap {
        //header section bitmap

        val headerBitmap = createProfileHeaderReportBitmap(
            context, 628f, 39,
            courseName, currentUserName, userProfilePicUrl, glideHelper

        )

        val performanceBitmap =
            createReportUserPerformanceBitmap(context, 314f, performanceData)
        // The outcome and concept cards are 320dp in px minus 80 wide and are placed just right of
        // the performance card, 10 px apart.
        val outcomesBitmap = createReportSectionBitmap(
            context,
            ColorUtils.dpToPx(320f).toInt(),
            outcomesData.items.size * 105 + 90,
            80,
            outcomesData
        )

        val conceptBitmap = createReportSectionBitmap(
            context,
            ColorUtils.dpToPx(320f).toInt(),
            conceptData.items.size * 105 + 90,
            80,
            conceptData
        )

        // This height makes both columns end at the same y. The left column is P + 10 + (O + C -
        // P) = O + C + 10, the same as the right column's O + 10 + C. It must come out positive,
        // so outcomes plus concept must be taller than the performance card, or createBitmap
        // throws.
        val certificateAchievementHeight =
            (outcomesBitmap.height + conceptBitmap.height + 10) -
                    (performanceBitmap.height + 10)
        val certificateBitmap = createReportSectionBitmap(
            context,
            ColorUtils.dpToPx(330f).toInt(),
            certificateAchievementHeight,
            96,
            achievementsData
        )

        val footerBitmap = createFooterBitmap(80f, 758, context)

        //full report height
        val totalHeight = headerBitmap.height +
                40 + outcomesBitmap.height +
                10 + conceptBitmap.height +
                footerBitmap.height + 60
        val finalBitmap = Bitmap.createBitmap(
            headerBitmap.width,
            totalHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(finalBitmap)
        canvas.drawColor(
            ContextCompat.getColor(
                context,
                R.color.whiteAlpha40
            )
        )//set canvas background color
        canvas.drawBitmap(headerBitmap, 0f, 0f, null)
        canvas.drawBitmap(performanceBitmap, 48f, headerBitmap.height.toFloat() + 40f, null)
        canvas.drawBitmap(
            certificateBitmap,
            48f,
            headerBitmap.height.toFloat() + 40f + performanceBitmap.height + 10f,
            null
        )
        // The right column's x depends on the performance bitmap's width, 314dp in px, and not on
        // its 48 px left offset.
        canvas.drawBitmap(
            outcomesBitmap,
            performanceBitmap.width + 10f,
            headerBitmap.height.toFloat() + 40f,
            null
        )
        canvas.drawBitmap(
            conceptBitmap,
            performanceBitmap.width + 10f,
            headerBitmap.height.toFloat() + 40f + outcomesBitmap.height + 10f,
            null
        )
        // The footer starts 40 px below the concept card, the lower edge of both columns.
        canvas.drawBitmap(
            footerBitmap,
            48f,
            headerBitmap.height.toFloat() + 40f + outcomesBitmap.height + 10f + conceptBitmap.height + 40,
            null
        )

        return finalBitmap
    }

    /**
     * Stacks the header, a skills card, a concept card and the footer vertically. Both cards use
     * the same 96 px padding and 48 px left offset, so they line up in one centred column.
     */
    fun createSkillsReportBitmap(
        context: Context,
        skillsReportCardData: ReportCardSection,
        conceptReportCardData: ReportCardSection,
        courseName: String,
        currentUserName: String,
        userProfilePicUrl: String,
        glideHelper: GlideHelper
    ): Bitmap {
        //header section bitmap

        val headerBitmap = createProfileHeaderReportBitmap(
            context, 320f, 20,
            courseName, currentUserName, userProfilePicUrl, glideHelper
        )

        // Each card's height is items*105+90 raw pixels, so the final height grows with both item
        // lists.
        val skillsBitmap = createReportSectionBitmap(
            context,
            ColorUtils.dpToPx(320f).toInt(),
            skillsReportCardData.items.size * 105 + 90,
            96,
            skillsReportCardData
        )

        val conceptBitmap = createReportSectionBitmap(
            context,
            ColorUtils.dpToPx(320f).toInt(),
            conceptReportCardData.items.size * 105 + 90,
            96,
            conceptReportCardData
        )

        //footer section bitmap
        val footerBitmapSection = createFooterBitmap(25f, 320, context)


        // The height adds 40 px after the header, 40 px after skills and 20 px after concept.
        val finalBitmap =
            Bitmap.createBitmap(
                headerBitmap.width,
                headerBitmap.height + 40 + skillsBitmap.height + 40 + conceptBitmap.height + 20 + footerBitmapSection.height,
                Bitmap.Config.ARGB_8888
            )

        val canvas = Canvas(finalBitmap)
        canvas.drawColor(
            ContextCompat.getColor(
                context,
                R.color.whiteAlpha40
            )
        )//set canvas background color
        canvas.drawBitmap(headerBitmap, 0f, 0f, null)
        canvas.drawBitmap(skillsBitmap, 48f, headerBitmap.height.toFloat() + 40f, null)
        // Drawing starts the concept card 20 px below the skills card, and the footer 20 px below
        // the concept card.
        canvas.drawBitmap(
            conceptBitmap,
            48f,
            headerBitmap.height.toFloat() + 40f + skillsBitmap.height + 20f,
            null
        )
        canvas.drawBitmap(
            footerBitmapSection,
            0f,
            headerBitmap.height.toFloat() + 40f + skillsBitmap.height + 20f + conceptBitmap.height + 20f,
            null
        )

        return finalBitmap
    }
}
