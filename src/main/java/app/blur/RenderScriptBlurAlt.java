/*
 * Blurs bitmaps with RenderScript's intrinsic blur script behind the BlurEngine contract. The
 * context and script are built once, on the first init or the first init after release, while
 * every init resets the radius and replaces the two allocations to fit the bitmap it receives.
 * blur pushes the input bitmap through those allocations into the output bitmap, so it depends on
 * a successful init and on bitmaps matching the size and configuration given to init. release
 * frees all four native objects.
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
public class RenderScriptBlurAlt implements BlurEngine {

    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;

    @Override
    public boolean init(Context context, Bitmap bitmap, float radius) {
        // Set up RenderScript objects
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // Clears the partly built state so the next init attempts creation again.
                release();
                return false;
            }
        }
        blurScript.setRadius(radius);
        // Set up the input and output Allocations for the RenderScript
        if (inputAllocation != null) inputAllocation.destroy();
        if (outputAllocation != null) outputAllocation.destroy();
        inputAllocation = Allocation.createFromBitmap(renderScript, bitmap,
                Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        // Built from the input allocation's type, so its size and element match the bitmap.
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

        // Allocations and the script go before the context that created them, and every field is
        // nulled so release can repeat safely and init rebuilds.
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
