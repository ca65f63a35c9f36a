/*
 * Works out a width for text by checking three sources in order: a Layout held by a
 * LayoutHolderSpan, then a TextView held by a TextViewHolderSpan, and finally the canvas width.
 */
package app.spans;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.widget.TextView;

import textspans.LayoutHolderSpan;
import textspans.TextViewHolderSpan;

public abstract class SpanWidths {
	public static int measureWidth(Canvas canvas2, CharSequence text) {
		if (text instanceof Spanned) {
			Spanned spannedStr = (Spanned) text;
			Layout layout = null;
			LayoutHolderSpan[] spans = spannedStr.getSpans(0, spannedStr.length(), LayoutHolderSpan.class);
			if (spans != null && spans.length > 0) {
				// Only the first span of each type is consulted. A reference that yields null
				// falls through to the next source.
				layout = spans[0].reference.get();
			}
			if (layout != null) {
				return layout.getWidth();
			}
			TextViewHolderSpan[] span = spannedStr.getSpans(0, spannedStr.length(), TextViewHolderSpan.class);
			TextView textView = null;
			if (span != null && span.length > 0) {
				textView = (TextView) span[0].reference.get();
			}
			if (textView != null) {
				// Left and right padding are excluded: a 300 px view with 16 px padding on each
				// side gives 268.
				return (textView.getWidth() - textView.getPaddingLeft()) - textView.getPaddingRight();
			}
		}
		// Text that is not Spanned always gets the canvas width.
		return canvas2.getWidth();
	}
}
