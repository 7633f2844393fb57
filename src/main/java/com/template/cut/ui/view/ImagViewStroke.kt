/*
 * An image view that overlays a percentage label, a rectangular border and a progress trace that
 * runs along that border. The constructor reads colours and sizes from the ImageStore styled
 * attributes into three paints, and onMeasure records the size the geometry uses. setProgress
 * stores the percent and redraws. onDraw lets the image draw first, then adds the text, border and
 * progress segments unless isShowProgress turned them off.
 */
package com.template.cut.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.template.cut.R
import net.lucode.hackware.magicindicator.buildins.UIUtil

class ImagViewStroke : AppCompatImageView {
    /**
     * Initial values; the constructor overwrites them from attributes, so progressSize falls back
     * to 3dp there, not 2dp.
     */
    private var progressSize = UIUtil.dip2px(context, 2.0)
    private var progressColor = R.color.purple_200
    private var progressDefaultColor = R.color.white
    private var textColor = R.color.white
    private var textSize = UIUtil.dip2px(context, 30.0)
    /**
     * Current whole percent; setProgress never stores a value above 100.
     */
    private var progressImg = 0
    private var isShowPragress = true

    /**
     * Captured in onMeasure; all border and progress coordinates derive from these.
     */
    private var imgWidth = 0
    private var imgHeight = 0


    private lateinit var backPaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var fontMetrics: Paint.FontMetrics


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        backPaint = Paint()
        progressPaint = Paint()
        textPaint = Paint()
        fontMetrics = textPaint.fontMetrics

        // Attributes absent from the layout fall back to app colours and dp sizes; the typed array
        // is recycled once read.
        val type = context.obtainStyledAttributes(attributeSet, R.styleable.ImageStore)
        progressColor =
            type.getColor(R.styleable.ImageStore_progressColor, context.resources.getColor(R.color.app_color))
        progressDefaultColor =
            type.getColor(R.styleable.ImageStore_progressDefaultColor, context.resources.getColor(R.color.app_back))
        progressSize = type.getInt(R.styleable.ImageStore_progressSize, UIUtil.dip2px(context, 3.0))
        textColor = type.getInt(R.styleable.ImageStore_textColor, context.resources.getColor(R.color.white))
        textSize = type.getInt(R.styleable.ImageStore_textSize, UIUtil.dip2px(context, 30.0))
        type.recycle()

        backPaint.apply {
            color = progressDefaultColor
            style = Paint.Style.STROKE
            strokeWidth = progressSize.toFloat()
        }

        progressPaint.apply {
            color = progressColor
            style = Paint.Style.FILL
            strokeWidth = progressSize.toFloat()
        }

        textPaint.apply {
            textSize = this@ImagViewStroke.textSize.toFloat()
            color = textColor
            isAntiAlias = true
        }

    }


    /**
     * 进度描边绘制
     */
    private fun drawProgress(canvas: Canvas) {
        // For a 200×100 view the perimeter is 600, topPreimeter is about 66.7 and restPreimeter
        // about 33.3, as percents of the perimeter.
        val perimeter = (imgWidth + imgHeight) * 2f// 周长
        val topPreimeter = (imgWidth * 2 / perimeter) * 100f
        val restPreimeter = 100f - topPreimeter

        var progressPoints: FloatArray
        // Border length covered by the percent; 50% of a 600 perimeter is 300.
        val progressCurrent = perimeter / 100f * progressImg

        // With the 200×100 example the trace covers the top edge up to 33.3%, adds the right edge
        // up to 50%, the bottom edge up to 83.3%, then the left edge; a zero perimeter before
        // measurement gives NaN thresholds, so only the zero-length fallback matches.
        if (progressImg <= topPreimeter / 2) { // 【1】
            progressPoints = floatArrayOf(
                0f - progressSize / 2, 0f + progressSize / 2,
                0f + progressCurrent, 0f + progressSize / 2
            )
        } else if (progressImg.toFloat() in topPreimeter / 2..(topPreimeter / 2 + restPreimeter / 2)) { // 【2】
            // drawLines reads these values four at a time as separate x,y to x,y segments: the
            // full top edge, then a right-edge segment down to progressCurrent minus the width.
            progressPoints = floatArrayOf(
                0f - progressSize / 2, 0f + progressSize / 2,
                imgWidth.toFloat() - progressSize / 2, 0f + progressSize / 2,

                imgWidth.toFloat() - progressSize / 2, 0f - progressSize / 2,
                imgWidth.toFloat() - progressSize / 2, (progressCurrent - imgWidth)
            )
        } else if (progressImg.toFloat() in (topPreimeter / 2 + restPreimeter / 2)..(topPreimeter + restPreimeter / 2)) { // 【3】
            // Adds the full right edge and a bottom segment running left from the right edge by
            // the length past width plus height.
            progressPoints = floatArrayOf(
                0f - progressSize / 2, 0f + progressSize / 2,
                imgWidth.toFloat() - progressSize / 2, 0f + progressSize / 2,

                imgWidth.toFloat() - progressSize / 2, 0f - progressSize / 2,
                imgWidth.toFloat() - progressSize / 2, imgHeight.toFloat(),

                imgWidth.toFloat() - progressSize / 2, imgHeight.toFloat() - progressSize / 2,
                imgWidth - (progressCurrent - imgWidth - imgHeight), imgHeight.toFloat() - progressSize / 2
            )
        } else if (progressImg >= topPreimeter + restPreimeter / 2) { // 【4】
            // Adds the full bottom edge and a left segment going up from the bottom by the length
            // past two widths plus height.
            progressPoints = floatArrayOf(
                0f - progressSize / 2, progressSize / 2 + 0f,
                imgWidth.toFloat() - progressSize / 2, progressSize / 2 + 0f,

                imgWidth.toFloat() - progressSize / 2, 0f - progressSize / 2,
                imgWidth.toFloat() - progressSize / 2, imgHeight.toFloat(),

                imgWidth.toFloat() - progressSize / 2, imgHeight.toFloat() - progressSize / 2,
                0f - progressSize / 2, imgHeight.toFloat() - progressSize / 2,

                0f + progressSize / 2, imgHeight.toFloat() - progressSize / 2,
                0f + progressSize / 2, (imgHeight - (progressCurrent - 2 * imgWidth - imgHeight))
            )
        } else {
            progressPoints = floatArrayOf(0f, 0f, 0f, 0f)
        }
        canvas.drawLines(progressPoints, progressPaint)
    }


    /**
     * 描边
     * [left,top,right,bottom]
     */
    private fun drawProgressStroke(canvas: Canvas) {
        // Inset by half the stroke so the whole stroke lies within the measured size.
        canvas.drawRect(
            0f + progressSize / 2,
            0f + progressSize / 2,
            imgWidth.toFloat() - progressSize / 2,
            imgHeight.toFloat() - progressSize / 2,
            backPaint
        )
    }

    private fun drawProgressText(canvas: Canvas) {
        val text = "$progressImg" + "%"
        val txtW = textPaint.measureText(text)
        // Centres by measured text width; ascent is negative, so subtracting half of ascent plus
        // descent lowers the baseline until the glyphs sit on the middle.
        val x = width / 2 - txtW / 2
        val y = (height / 2) - (fontMetrics.ascent + fontMetrics.descent) / 2
        canvas.drawText(text, x, y, textPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // When hidden, only the image from super.onDraw appears.
        if (!isShowPragress) return
        drawProgressText(canvas)//描边文案
        drawProgressStroke(canvas)//绘制边框

        //绘制进度描边
        drawProgress(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes come from the incoming specs, not from the measured width and height that
        // drawProgressText uses.
        imgWidth = MeasureSpec.getSize(widthMeasureSpec)
        imgHeight = MeasureSpec.getSize(heightMeasureSpec)
    }


    /**
     *  设置进度
     *  @param progress 动态变化的值
     */
    fun setProgress(progress: Int) {
        // Values above 100 are dropped without a redraw; negative values are stored.
        if (progress > 100) return
        this.progressImg = progress
        invalidate()
    }


    /**
     *  是否显示进度条
     */
    fun isShowProgress(isShowProgress: Boolean) {
        // No invalidate here, so the change appears only on the next redraw.
        this.isShowPragress = isShowProgress
    }

}
