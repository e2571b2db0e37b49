/*
 * Blurs bitmaps with the RenderScript intrinsic Gaussian blur. init creates the RenderScript
 * context and blur script when none exists, then sets the radius and rebuilds an input and an
 * output allocation shaped like the given bitmap. blur copies pixels in, runs the script and
 * copies the result out, reusing those allocations, and release destroys everything. Callers need
 * true from init before calling blur, with bitmaps of the same size and configuration as the one
 * passed to init.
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
public class RenderScriptBlur implements BlurEngine {

    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public ScriptIntrinsicBlur blurScript;
    public RenderScript renderScript;

    @Override
    public boolean init(Context context, Bitmap bitmap, float radius) {
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // Tears down a context whose script creation failed, so a later init retries from
                // nothing.
                release();
                return false;
            }
        }

        // ScriptIntrinsicBlur accepts radii above 0 and up to 25; values outside that range make
        // setRadius throw.
        blurScript.setRadius(radius);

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

        // Typed from the input, so the output shares the bitmap's dimensions and element.
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        return true;
    }

    @Override
    public void blur(Bitmap in, Bitmap out) {
        inputAllocation.copyFrom(in);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(out);
    }

    @Override
    public void release() {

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
