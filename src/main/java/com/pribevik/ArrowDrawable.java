/*
 * Draws an icon that morphs between three stacked bars and an arrow as progress goes from 0 to 1,
 * with sizes and colour read from resources once in the constructor. Each draw rebuilds one shared
 * Path from interpolated lengths, then rotates the canvas about the centre of the bounds.
 * setFlipped picks the spin direction, and the subclass's isLayoutRtl decides whether an extra
 * half turn is applied. setProgress invalidates the drawable so that its host redraws.
 */
package com.pribevik;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.briretra.odiakeyboard.R;

public abstract class ArrowDrawable extends Drawable {
	/**
	 * Kept in radians because Math.sin and Math.cos take radians; the two outer bars reach this
	 * angle at progress 1.
	 */
	private static final float ARROW_ANGLE = (float) Math.toRadians(45.0D);

	protected int size;
	protected float barSize;
	protected float topBottomArrowSize;
	protected float thickness;
	protected float gapBetweenBars;
	protected float middleArrowSize;

	protected final Paint paint = new Paint();
	protected final Path path = new Path();
	/**
	 * 0 draws the bars and 1 the arrow; nothing clamps the value, so numbers outside that range
	 * extrapolate.
	 */
	protected float progress;
	/**
	 * Multiplies midBarRotate, so the spin turns clockwise for 1 and counter-clockwise for -1.
	 */
	protected float flip = 1.0F;
	protected Context context;

	public ArrowDrawable(Context context) {
		this.context = context;
		paint.setAntiAlias(true);
		paint.setColor(context.getResources().getColor(R.color.ldrawer_color));

		// getDimensionPixelSize rounds to whole pixels; size serves as both intrinsic width and
		// intrinsic height.
		size = context.getResources().getDimensionPixelSize(R.dimen.ldrawer_drawableSize);
		barSize = context.getResources().getDimensionPixelSize(R.dimen.ldrawer_barSize);
		topBottomArrowSize = context.getResources().getDimensionPixelSize(R.dimen.ldrawer_topBottomBarArrowSize);
		thickness = context.getResources().getDimensionPixelSize(R.dimen.ldrawer_thickness);
		gapBetweenBars = context.getResources().getDimensionPixelSize(R.dimen.ldrawer_gapBetweenBars);
		middleArrowSize = context.getResources().getDimensionPixelSize(R.dimen.ldrawer_middleBarArrowSize);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.SQUARE);
		// Every segment is stroked at this width, centred on its path line, with square caps that
		// reach half a width past each end.
		paint.setStrokeWidth(thickness);
	}

	/**
	 * Linear blend: interpolate(10, 20, 0.25) = 12.5.
	 */
	protected float interpolate(float from, float to, float progress) {
		return from + progress * (to - from);
	}


	public void setProgress(float progress) {
		this.progress = progress;
		invalidateSelf();
	}

	public void setFlipped(boolean flipped) {
		this.flip = (flipped ? 1.0F : -1.0F);
	}

	public abstract boolean isLayoutRtl();

	@Override
	public void draw(Canvas canvas) {
		Rect rect = getBounds();
		float topBottomBarLength = interpolate(this.barSize, this.topBottomArrowSize, this.progress);
		float arrowLen = interpolate(this.barSize, this.middleArrowSize, this.progress);
		float arrowEnd = interpolate(0.0F, this.thickness / 2.0F, this.progress);
		float canvasRotate = interpolate(0.0F, ArrowDrawable.ARROW_ANGLE, this.progress);
		float midBarRotate = interpolate(0.0F, 180.0F, this.progress);
		// At 0 the outer bars sit gap plus thickness above and below the middle bar; at 1 both
		// start at its left end and form the arrow head.
		float middleBarCut = interpolate(this.gapBetweenBars + this.thickness, 0.0F, this.progress);

		this.path.rewind();
		// The path is centred on x = 0 so that the later translate puts its middle at the centre
		// of the bounds.
		float first = -arrowLen / 2.0F;

		// The start moves right by up to half the thickness, and the square cap adds half a width
		// back, so at progress 1 the capped end reaches exactly x = first, the arrow tip.
		this.path.moveTo(first + arrowEnd, 0.0F);
		this.path.rLineTo(arrowLen - arrowEnd, 0.0F);
		// Rounded to whole pixels: a length of 20 at 45 degrees gives 14.14, so both offsets
		// become 14.
		float sin = Math.round(topBottomBarLength * Math.sin(canvasRotate));
		float cos = Math.round(topBottomBarLength * Math.cos(canvasRotate));
		
		 this.path.moveTo(first ,  middleBarCut);
		 this.path.rLineTo(cos , sin);
		 this.path.moveTo(first , - middleBarCut);
		 this.path.rLineTo(cos , -sin);	

		this.path.moveTo(0.0F, 0.0F);
		this.path.close();
		canvas.save();
		// At progress 1 this half turn plus a midBarRotate of 180 makes a full turn, so the tip
		// ends on the left; in RTL only 180 is applied and the tip ends on the right.
		if (!isLayoutRtl()) {
			canvas.rotate(180.0F, rect.centerX(), rect.centerY());
		}
		canvas.rotate(midBarRotate * this.flip, rect.centerX(), rect.centerY());
		// Both rotations pivot on the centre and happen before the translate, so the path drawn
		// around the origin ends up centred in the bounds.
		canvas.translate(rect.centerX(), rect.centerY());
		canvas.drawPath(this.path, this.paint);
		canvas.restore();
	}

	@Override
	public int getIntrinsicHeight() {
		return this.size;
	}

	@Override
	public int getIntrinsicWidth() {
		return this.size;
	}

	@Override
	public int getOpacity() {
		// TRANSLUCENT tells the framework that pixels between the strokes show what lies beneath.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		this.paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		this.paint.setColorFilter(colorFilter);
	}
}
