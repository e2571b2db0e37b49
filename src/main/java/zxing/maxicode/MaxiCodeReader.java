package zxing.maxicode;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader
{

    /**
     * Shared empty array, because this reader never locates corner points to report.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    public final Decoder decoder = new Decoder();

    /**
     * Locates and decodes a MaxiCode in an image.
     *
     * @return the decoded result of the MaxiCode
     * @throws ChecksumException  if a potential MaxiCode is found but does not pass its checksum
     * @throws FormatException    if a MaxiCode cannot be decoded
     * @throws NotFoundException  if a MaxiCode cannot be found
     */
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException
    {
        // No hints are given, so the decoder runs with its defaults.
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException
    {

        BitMatrix bits = sampleGrid(image.getBlackMatrix());

        DecoderResult decoderResult = decoder.decode(bits, hints);
        Result result = new Result(decoderResult.getText(),
                decoderResult.getRawBytes(),
                NO_POINTS,
                BarcodeFormat.MAXICODE);

        String ecLevel = decoderResult.getECLevel();
        // The level is attached only when the decoder reports one.
        if (ecLevel != null)
        {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset()
    {
        // do nothing
    }

    /**
     * This method samples the image data to create a {@link BitMatrix}.
     *
     * @param image {@link BitMatrix} to sample
     * @return {@link BitMatrix} of 30 x 33 points sampled from the enclosing rectangle of the image
     * @throws NotFoundException if no enclosing rectangle is found in the image
     */
    public static BitMatrix sampleGrid(BitMatrix image) throws NotFoundException
    {
        int left;
        int top;

        // Null when the matrix has no set pixel at all. The symbol is assumed to fill this
        // rectangle, upright and unrotated, since nothing below corrects perspective.
        int[] enclosingRectangle = image.getEnclosingRectangle();
        if (enclosingRectangle == null)
        {
            throw NotFoundException.getNotFoundInstance();
        }
        left = enclosingRectangle[0];
        top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];
        // Now just read off the bits of a 30 x 33 grid
        BitMatrix bits = new BitMatrix(30, 33);
        for (int y = 0; y < 33; y++)
        {
            // Samples the centre of each of 33 row bands: with height 330, row 0 reads y offset
            // 165/33 = 5, row 1 reads 495/33 = 15.
            int iy = top + (y * height + height / 2) / 33;
            // With width 300, x = 0 reads offset 150/30 = 5 on even rows and 300/30 = 10 on odd
            // rows.
            for (int x = 0; x < 30; x++)
            {
                // odd rows are shifted by half a module
                int ix = left + Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / 30, width - 1);
                if (image.get(ix, iy))
                {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

}
