// Stand-in (stubs/) for the pdfmyxml library's PdfDocument, which is not served here: only the
// members the app calls. Each added page is rendered at the render size, and the text its shown
// TextViews hold is written, at their laid-out places scaled onto an A4 page, into a plain PDF
// file (Helvetica, one text line per line of the view) named after setFileName in the save
// directory. The work runs at once on the calling thread, so no progress message is shown.
package com.hendrix.pdfmyxml;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hendrix.pdfmyxml.viewRenderer.AbstractViewRenderer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PdfDocument {
    public enum A4_MODE { PORTRAIT, LANDSCAPE }

    public interface Callback {
        void onComplete(File file);

        void onError(Exception e);
    }

    // A4 in PDF points (1/72 inch).
    private static final float A4_WIDTH = 595f, A4_HEIGHT = 842f;

    private final List<AbstractViewRenderer> mPages = new ArrayList<>();
    private A4_MODE mOrientation = A4_MODE.PORTRAIT;
    private int mRenderWidth = 1240, mRenderHeight = 1754;
    private String mFileName = "pdf";
    private int mProgressMessage;
    private File mSaveDirectory;
    private boolean mInflateOnMainThread = true;
    private Callback mListener;

    public PdfDocument(Context context) {
        mSaveDirectory = context.getFilesDir();
    }

    public void addPage(AbstractViewRenderer page) { mPages.add(page); }
    public void setOrientation(A4_MODE orientation) { mOrientation = orientation; }
    public void setRenderWidth(int width) { mRenderWidth = width; }
    public void setRenderHeight(int height) { mRenderHeight = height; }
    public void setFileName(String fileName) { mFileName = fileName; }
    public void setProgressMessage(int resId) { mProgressMessage = resId; }
    public void setSaveDirectory(File dir) { mSaveDirectory = dir; }
    /**
     * In this stub the flag is stored and never read, and rendering always runs on the calling
     * thread; in pdfmyxml the flag chooses whether the page views are inflated on the main thread.
     */
    public void setInflateOnMainThread(boolean onMain) { mInflateOnMainThread = onMain; }
    public void setListener(Callback listener) { mListener = listener; }

    public void createPdf(Context context) {
        File file = new File(mSaveDirectory, mFileName + ".pdf");
        try {
            float pageW = mOrientation == A4_MODE.PORTRAIT ? A4_WIDTH : A4_HEIGHT;
            float pageH = mOrientation == A4_MODE.PORTRAIT ? A4_HEIGHT : A4_WIDTH;
            float scale = Math.min(pageW / mRenderWidth, pageH / mRenderHeight);
            List<String> contents = new ArrayList<>();
            for (AbstractViewRenderer page : mPages) {
                StringBuilder sb = new StringBuilder();
                writeText(page.render(mRenderWidth, mRenderHeight), 0, 0, scale, pageH, sb);
                contents.add(sb.toString());
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(buildPdf(contents, pageW, pageH));
            }
            if (mListener != null) mListener.onComplete(file);
        } catch (Exception e) {
            if (mListener != null) mListener.onError(e);
        }
    }

    // Text operators for every shown TextView below view; x, y are the view's offsets from the
    // page's top left in render pixels.
    private static void writeText(View view, float x, float y, float scale, float pageH, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView tv = (TextView) view;
            float size = Math.max(1f, tv.getTextSize() * scale);
            int color = tv.getCurrentTextColor();
            float top = y + tv.getPaddingTop();
            String[] lines = tv.getText().toString().split("\n");
            sb.append(String.format(Locale.US, "%.3f %.3f %.3f rg\n",
                    Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f));
            for (int i = 0; i < lines.length; i++) {
                float baseline = pageH - (top * scale + size * (i + 1) * 1.2f);
                sb.append(String.format(Locale.US, "BT /F1 %.2f Tf %.2f %.2f Td (%s) Tj ET\n",
                        size, (x + tv.getPaddingLeft()) * scale, baseline, escape(lines[i])));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                writeText(child, x + child.getLeft(), y + child.getTop(), scale, pageH, sb);
            }
        }
    }

    // PDF string literal body: backslash and parentheses escaped, characters outside Latin-1
    // shown as '?'.
    private static String escape(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '(' || c == ')') sb.append('\\').append(c);
            else if (c == '\u00a0') sb.append(' ');
            else if (c < 32 || c > 255) sb.append('?');
            else sb.append(c);
        }
        return sb.toString();
    }

    // Objects: 1 catalog, 2 page tree, 3 font, then a page and its content stream per page.
    private static byte[] buildPdf(List<String> contents, float pageW, float pageH) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < contents.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        List<byte[]> objects = new ArrayList<>();
        objects.add(latin1("<< /Type /Catalog /Pages 2 0 R >>"));
        objects.add(latin1("<< /Type /Pages /Kids [" + kids + "] /Count " + contents.size() + " >>"));
        objects.add(latin1("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"));
        for (int i = 0; i < contents.size(); i++) {
            byte[] stream = latin1(contents.get(i));
            objects.add(latin1(String.format(Locale.US, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 %.0f %.0f] "
                    + "/Resources << /Font << /F1 3 0 R >> >> /Contents %d 0 R >>", pageW, pageH, 5 + 2 * i)));
            ByteArrayOutputStream s = new ByteArrayOutputStream();
            s.write(latin1("<< /Length " + stream.length + " >>\nstream\n"));
            s.write(stream);
            s.write(latin1("\nendstream"));
            objects.add(s.toByteArray());
        }
        out.write(latin1("%PDF-1.4\n"));
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            out.write(latin1((i + 1) + " 0 obj\n"));
            out.write(objects.get(i));
            out.write(latin1("\nendobj\n"));
        }
        int xref = out.size();
        StringBuilder sb = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format(Locale.US, "%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        out.write(latin1(sb.toString()));
        return out.toByteArray();
    }

    private static byte[] latin1(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
