/*
 * Builds state-dependent color entries from an XML selector resource. load checks that the
 * resource is XML, parses the direct item children of a selector root through parseItems, and
 * collects each item's state spec and ColorState in a growable Builder. The instance then takes
 * the Builder's arrays and default. toColorStateList returns the default state, with any of four
 * optional stores applied over it, and hasNonDefaultState reports whether more than one entry or a
 * multi-valued store exists.
 */
package app.drawable.state;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.res.styleable.StyleableIds;

/**
 * Holds the same array references as the Builder it came from; only the first size slots of the
 * arrays are filled.
 */
public final class ColorStateListInflater {
    public final int size;
    public final ColorState defaultState;
    public final int[][] stateSpecs;
    public final ColorState[] stateValues;
    public final AdStateStore colorLight;
    public final AdStateStore colorDark;
    public final AdStateStore colorFocused;
    public final AdStateStore colorPressed;

    /**
     * Copies the Builder's fields without cloning the arrays. In the load path the four stores are
     * never set, so they are null.
     */
    public ColorStateListInflater(final Builder builder) {
        int size = builder.size;
        this.size = size;

        this.defaultState = builder.defaultColor;
        this.stateSpecs = builder.stateSpecs;
        this.stateValues = builder.stateValues;

        this.colorLight = builder.colorLight;
        this.colorDark = builder.colorDark;
        this.colorFocused = builder.colorFocused;
        this.colorPressed = builder.colorPressed;
    }

    /**
     * Collects entries in parallel arrays whose slot i pairs a state spec with its ColorState.
     */
    public static final class Builder {
        public int size;
        public int[][] stateSpecs;
        public ColorState[] stateValues;
        public ColorState defaultColor;
        public AdStateStore colorLight;
        public AdStateStore colorDark;
        public AdStateStore colorFocused;
        public AdStateStore colorPressed;

        /**
         * Leaves both arrays null, so reset or the ColorState constructor must run before
         * addState.
         */
        public Builder() {
        }

        /**
         * After reset, the wildcard entry becomes entry 0 and also the default color.
         */
        public Builder(ColorState defaultState) {
            reset();
            addState(StateSet.WILD_CARD, defaultState);
        }

        /**
         * The first entry, or any entry with an empty spec, replaces the default color, so a later
         * catch-all item overrides an earlier one.
         */
        public final void addState(int[] spec, ColorState state) {
            if (size == 0 || spec.length == 0) {
                defaultColor = state;
            }

            // Grows by ten slots, e.g. adding the 11th entry to arrays of 10 copies them into
            // arrays of 20.
            if (size >= stateSpecs.length) {
                // Grow both arrays by ten entries.
                final int N = size + 10;

                int[][] nStateSpecs = new int[N][];
                System.arraycopy(stateSpecs, 0, nStateSpecs, 0, size);
                stateSpecs = nStateSpecs;

                ColorState[] nStateValues = new ColorState[N];
                System.arraycopy(stateValues, 0, nStateValues, 0, size);
                stateValues = nStateValues;
            }

            stateSpecs[size] = spec;
            stateValues[size] = state;
            size++;
        }

        /**
         * Discards every entry and restores 10-slot arrays with a new default ColorState, so a
         * failed parse leaves size at 0.
         */
        public final void reset() {
            size = 0;
            defaultColor = new ColorState();
            stateSpecs = new int[10][];
            stateValues = new ColorState[10];
        }
    }

    /**
     * Returns null when the attribute has no resource, when the resource type is not "xml", when
     * parsing fails, or when no item was added, so callers must handle null.
     */
    public static ColorStateListInflater load(final Context context, final TypedArray typedArray, final int index) {
        final int resourceId = typedArray.getResourceId(index, 0);

        if (resourceId != 0 && Objects.equals(context.getResources().getResourceTypeName(resourceId), "xml")) {
            final Builder builder = new Builder();
            builder.reset();

            // try-with-resources closes the parser on both success and failure.
            try (final XmlResourceParser parser = context.getResources().getXml(resourceId)) {
                final AttributeSet set = Xml.asAttributeSet(parser);
                int type;
                // Skip to the first start tag.
                while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
                ;
                // Reaching END_DOCUMENT without a start tag is turned into an exception, which the
                // catch below handles by resetting.
                if (type != XmlPullParser.START_TAG) {
                    throw new XmlPullParserException("No start tag found");
                }

                final String element = parser.getName();
                // A root other than selector is skipped without error, so size stays 0 and load
                // returns null.
                if (element.equals("selector")) {
                    final Resources.Theme theme = context.getTheme();
                    parseItems(builder, context, parser, set, theme);
                }
            } catch (final XmlPullParserException | IOException | Resources.NotFoundException e) {
                // Drops entries already parsed, so a partly read file yields null instead of a
                // partial result.
                builder.reset();
            }

            if (builder.size != 0) {
                return new ColorStateListInflater(builder);
            }
        }

        return null;
    }

    /**
     * Reads item elements that are direct children of the current element and adds one Builder
     * entry per item.
     */
    public static void parseItems(final Builder builder, final Context context, final XmlResourceParser parser, 
    final AttributeSet set, final Resources.Theme theme)
            throws XmlPullParserException, IOException {
        int type;
        // Item tags sit one level below the selector, so this depth marks direct children.
        final int depth = parser.getDepth() + 1;

        // Read until the end of the document.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
            final int currentDepth = parser.getDepth();

            // Stop at the end tag that closes the selector.
            if (currentDepth < depth && type == XmlPullParser.END_TAG) {
                break;
            }

            // Skips text, end tags, elements nested inside items and siblings other than item.
            if (type != XmlPullParser.START_TAG || currentDepth > depth || !parser.getName().equals("item")) {
                continue;
            }

            final TypedArray typedArray;
            final Resources resources = context.getResources();
            final int[] attrs = StyleableIds.attrGroupX;

            // With a theme, attributes are resolved through it; without one, they are read from
            // the resources only.
            if (theme == null) {
                typedArray = resources.obtainAttributes(set, attrs);
            } else {
                typedArray = theme.obtainStyledAttributes(set, attrs, 0, 0);
            }

            // Missing attributes give 0 for both ids, which are passed to ColorState.create as is.
            final int colorId = typedArray.getResourceId(0, 0);
            final int colorId2 = typedArray.getResourceId(1, 0);

            final ColorState colorState = ColorState.create(context, colorId, colorId2, new ColorStateFactory(0))
                    .build();

            // Recycled before the attribute loop because only the set is read from here on.
            typedArray.recycle();

            final int attrCount = set.getAttributeCount();

            // Sized for every attribute and trimmed afterwards, because the two excluded
            // attributes leave unused slots.
            final int[] states = new int[attrCount];
            int attrIndex = 0;

            for (int i = 0; i < attrCount; i++) {
                final int attrId = set.getAttributeNameResource(i);
                // Attributes other than these two are state flags; false ones are stored negated.
                if (attrId != 2130969835 && attrId != 2130969846) {
                    // E.g. one excluded attribute plus two state attributes, the first true and
                    // the second false, gives {a, -b} with attrIndex 2.
                    states[attrIndex++] = set.getAttributeBooleanValue(i, false) ? attrId : -attrId;
                }
            }

            // An item with no state attributes gets an empty spec, so addState also makes it the
            // default color.
            builder.addState(StateSet.trimStateSet(states, attrIndex), colorState);
        }
    }

    /**
     * If all four stores are null, the default state is returned as is; otherwise a builder copy
     * of it receives the value of each non-null store and a new ColorState is built.
     */
    public final ColorState toColorStateList() {
        final ColorState defaultState = this.defaultState;
        final AdStateStore adStateStore = this.colorLight;
        final AdStateStore adStateStore2 = this.colorDark;
        final AdStateStore adStateStore3 = this.colorFocused;
        final AdStateStore adStateStore4 = this.colorPressed;

        if (adStateStore == null && adStateStore2 == null && adStateStore3 == null && adStateStore4 == null) {
            return defaultState;
        } else {
            final ColorState.Builder builder = defaultState.toBuilder();

            if (adStateStore != null) {
                builder.colorLight = adStateStore.value;
            }
            if (adStateStore2 != null) {
                builder.colorDark = adStateStore2.value;
            }
            if (adStateStore3 != null) {
                builder.colorFocused = adStateStore3.value;
            }
            if (adStateStore4 != null) {
                builder.colorPressed = adStateStore4.value;
            }

            return builder.build();
        }
    }

    /**
     * True when more than one entry was added or any present store holds more than one value. A
     * selector with a single item and no stores gives false.
     */
    public final boolean hasNonDefaultState() {
        return size > 1 ||
                (colorLight != null && colorLight.count > 1) ||
                (colorDark != null && colorDark.count > 1) ||
                (colorFocused != null && colorFocused.count > 1) ||
                (colorPressed != null && colorPressed.count > 1);
    }
}
