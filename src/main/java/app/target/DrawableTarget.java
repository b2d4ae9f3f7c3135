/*
 * Base target that fixes width and height to Integer.MIN_VALUE. Subclasses supply the cleared and
 * ready callbacks. onStart, onStop and onDestroy are final and do nothing, and the placeholder
 * hook can be overridden.
 */
package app.target;

import android.graphics.drawable.Drawable;

import util.SizeValidator;

import load.Target;

import request.Request;

public abstract class DrawableTarget
  implements Target
{
  public Request request;
  public final int width;
  public final int height;
  
  public DrawableTarget()
  {
    // Checks the fixed constant pair, so it throws only if SizeValidator rejects
    // Integer.MIN_VALUE.
    if (!SizeValidator.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
    }
    width = Integer.MIN_VALUE;
    height = Integer.MIN_VALUE;
  }
  
  @Override
  public final void onDestroy() {}
  
  public abstract void onLoadCleared(Drawable placeholder);
  
  public void onLoadPlaceholder(Drawable placeholder) {}
  
  public abstract void onResourceReady(Object resource);
  
  @Override
  public final void onStart() {}
  
  @Override
  public final void onStop() {}
}
