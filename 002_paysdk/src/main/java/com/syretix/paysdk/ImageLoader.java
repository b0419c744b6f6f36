/*
 * Loads images from an "images" folder under JNEPayCoreLogic.sdkDir and turns them into bitmaps,
 * nine-patch drawables, generic drawables or pressed/selected state lists. Every file is opened
 * through openImageStream, which returns null instead of throwing when the file cannot be opened.
 * The loaders that open a stream close it when done. Bitmaps from decodeBitmap are treated as 320
 * dpi art and scaled to the device density.
 */
package com.syretix.paysdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoader {

	public static Bitmap decodeBitmap(Context context, InputStream bitmapInputStream) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		// The source is assumed to be 320 dpi, so on a 480 dpi screen a 100 px image decodes to
		// 150 px.
		o.inDensity = 320;
		o.inScaled = true;
		o.inTargetDensity = DensityUtils.getDensityDpi(context);
		return BitmapFactory.decodeStream(bitmapInputStream, null, o);
	}
	
	/**
	 * Any exception while opening or decoding yields null, and the stream is closed in finally
	 * either way.
	 */
	public static Bitmap loadBitmap(Context ctx, String name) {
		InputStream is = null;
		try {
			is = openImageStream(ctx, name);
			return decodeBitmap(ctx, is);
		} catch (Exception e) {
			return null;
		}finally{
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}
	

	public static StateListDrawable createStateDrawable(Drawable normal,
			Drawable pressed, Drawable selected) {
		StateListDrawable stateDrawable = new StateListDrawable();
		// StateListDrawable uses the first state set that matches, so pressed is checked before
		// selected, and the empty set added last is the default.
		stateDrawable.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, pressed);
		stateDrawable.addState(new int[] { android.R.attr.state_selected,
				android.R.attr.state_enabled }, selected);
		stateDrawable.addState(new int[] {}, normal);
		return stateDrawable;
	}

	/**
	 * If loading fails, the BitmapDrawable wraps a null bitmap.
	 */
	public static BitmapDrawable loadBitmapDrawable(Context ctx, String name) {
		Bitmap pic = loadBitmap(ctx, name);
		return new BitmapDrawable(ctx.getResources(), pic);
	}
	
	/**
	 * Decodes with BitmapFactory defaults, without the 320 dpi scaling used by decodeBitmap, and
	 * builds the drawable from the bitmap's nine-patch chunk and an empty padding rect.
	 */
	public static NinePatchDrawable loadNinePatch(Context context, String name){
		InputStream is = openImageStream(context, name);
		Bitmap bitmap = BitmapFactory.decodeStream(is);  
		byte[] chunk = bitmap.getNinePatchChunk();  
		NinePatch.isNinePatchChunk(chunk);  
		NinePatchDrawable d = new NinePatchDrawable(bitmap, chunk, new Rect(), null);  
		if(is != null){
			try {
				is.close();
			} catch (IOException e) {
			}
		}
		return d;
	}

	/**
	 * Lets the platform choose the drawable type from the stream. On error it logs whether the
	 * stream was null and returns null.
	 */
	public static Drawable loadDrawable(Context context, String imageName) {
		Drawable result = null;
		InputStream is = openImageStream(context, imageName);
		try {
			result = Drawable.createFromResourceStream(context.getResources(), null,
					is, imageName);
		} catch (Exception e) {
			DebugLog.logDefault("getDrawable error =" + (is == null)
					+ e.getMessage());
		}finally{
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return result;
	}

	/**
	 * Any failure to open, such as a missing file, is swallowed and gives null, so callers must
	 * handle a null stream.
	 */
	private static InputStream openImageStream(Context context, String imageName) {
		FileInputStream is = null;
		try {
			 is = new FileInputStream(new File(JNEPayCoreLogic.sdkDir, "images" +
			 File.separator + imageName));
		} catch (Exception e) {
		}
		return is;
	}
}
