package module.store.java.view.imageviewtext;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * An editable HTML area in a WebView; the font size and colour apply to its body.
 */
public class RichEditor extends WebView {

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        loadData("<html><body contenteditable=\"true\"></body></html>", "text/html", "UTF-8");
    }

    public void setEditorFontSize(int size) {
        getSettings().setDefaultFontSize(size);
    }

    public void setEditorFontColor(int color) {
        loadUrl(String.format("javascript:document.body.style.color='#%06X';", color & 0xFFFFFF));
    }
}
