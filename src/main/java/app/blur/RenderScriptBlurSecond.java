/*
 * Applies RenderScript's intrinsic blur to bitmaps. init lazily creates a RenderScript context
 * with a four-byte-per-pixel blur script, returning false and releasing everything if creation
 * throws RSRuntimeException. It then sets the radius and recreates input and output allocations
 * that fit the given bitmap, destroying any earlier ones first. blur streams a bitmap through
 * those allocations into the output bitmap. release destroys all native objects, leaving the
 * instance ready for another init.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

@SuppressWarnings("deprecation")
public class RenderScriptBlurSecond implements BlurEngine {

    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public ScriptIntrinsicBlur blurScript;
    public RenderScript renderScript;

    @Override
    public boolean init(Context context, Bitmap bitmap, float radius) {

        // Set up RenderScript objects
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // Undoes a half-finished setup so the fields stay null and the next init tries
                // again.
                release();
                return false;
            }
        }
        // Set the blur script's search radius
        blurScript.setRadius(radius);
        // Set up the input and output Allocations for the RenderScript
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        inputAllocation = Allocation.createFromBitmap(
                renderScript,
                bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        // Shares the input's type, giving the output the same dimensions and element as the
        // bitmap.
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        return true;
    }

    @Override
    public void blur(Bitmap in, Bitmap out) {
        // Input and output bitmaps must match the bitmap used in init, because the allocations
        // were sized from it.
        inputAllocation.copyFrom(in);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(out);
    }

    @Override
    public void release() {

        // Children are destroyed before the RenderScript context that owns them, and nulling each
        // field lets release run twice without error.
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }

        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }

        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }

        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }
}
