/*
 * Turns text styling values into saveable forms for Compose state saving, with one class serving
 * many value types. The kind value picks the branch, the branch casts value to its type, and the
 * result is either a single value or a list. Most list entries go through Savers.save, and nested
 * objects are saved with their own companion saver and the same SaverScope. Kind values of 11 and
 * above, and negative ones, fall to the TextMotion branch. A value of the wrong type for the kind
 * throws ClassCastException.
 */
package app.text.saver;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.font.FontWeight;

import functions.ComposeFunction2;
import kotlin.collections.CollectionsKt;

public final class TextStyleSaver implements ComposeFunction2 {
    /**
     * Fixed at construction and read on every invoke to choose the branch; values 0 to 10 select
     * the named cases.
     */
    public final int kind;

    public TextStyleSaver(int kind) {
        this.kind = kind;
    }

    // Save step for one of several text styling types, chosen by kind.
    @Override
    public Object invoke(Object scope, Object value) {
        switch (this.kind) {
            case 0: {
                saveable.SaverScope saverScope = (saveable.SaverScope) scope;
                // A Locale is saved as its language tag string, such as en-US.
                return ((intl.Locale) value).toLanguageTag();
            }
            case 1: {
                saveable.SaverScope saverScope = (saveable.SaverScope) scope;
                textstyle.LineHeightStyle lineHeightStyle = (textstyle.LineHeightStyle) value;
                // Gives a three-entry list of alignment, then trim, then mode, with each raw field
                // wrapped in its type before saving.
                return CollectionsKt.arrayListOf(Savers.save(new textstyle.LineHeightAlignment(lineHeightStyle.alignment)), Savers.save(new textstyle.LineHeightTrim(lineHeightStyle.trim)), Savers.save(new textstyle.LineHeightMode(lineHeightStyle.mode)));
            }
            case 2: {
                // Ranges, links and link styles need the scope for their nested savers, so those
                // kinds hand both arguments to a Savers helper.
                return Savers.saveRange((saveable.SaverScope) scope, (AnnotatedText.Range) value);
            }
            case 3: {
                return Savers.saveLink((saveable.SaverScope) scope, (LinkAnnotation) value);
            }
            case 4: {
                saveable.SaverScope saverScope = (saveable.SaverScope) scope;
                return Savers.save(((VerbatimAnnotation) value).getVerbatim());
            }
            case 5: {
                saveable.SaverScope saverScope = (saveable.SaverScope) scope;
                return Savers.save(((UrlAnnotation) value).getUrl());
            }
            case 6: {
                saveable.SaverScope saverScope = (saveable.SaverScope) scope;
                ParagraphStyle paragraphStyle = (ParagraphStyle) value;
                // Builds a nine-entry list whose positions alone identify each field, so inserting
                // or reordering entries changes the saved layout. Raw fields such as textAlign are
                // wrapped in their type first.
                return CollectionsKt.arrayListOf(
                    Savers.save(new textstyle.TextAlign(paragraphStyle.textAlign)),
                    Savers.save(new textstyle.TextDirection(paragraphStyle.textDirection)),
                    Savers.save(new textunit.TextUnit(paragraphStyle.lineHeight), Savers.getSaver(textunit.TextUnit.Companion), saverScope),
                    Savers.save(paragraphStyle.getTextIndent(), Savers.getSaver(textstyle.TextIndent.Companion), saverScope),
                    Savers.save(paragraphStyle.getPlatformStyle(), PlatformSavers.getSaver(PlatformParagraphStyle.Companion), saverScope),
                    Savers.save(paragraphStyle.getLineHeightStyle(), Savers.getSaver(textstyle.LineHeightStyle.Companion), saverScope),
                    Savers.save(new textstyle.LineBreak(paragraphStyle.lineBreak), PlatformSavers.getSaver(textstyle.LineBreak.Companion), saverScope),
                    Savers.save(new textstyle.Hyphens(paragraphStyle.hyphens)),
                    Savers.save(paragraphStyle.getTextMotion(), PlatformSavers.getSaver(textstyle.TextMotion.Companion), saverScope)
                );
            }
            case 7: {
                saveable.SaverScope saverScope = (saveable.SaverScope) scope;
                SpanStyle spanStyle = (SpanStyle) value;
                // Builds a fourteen-entry list in which position 5, counting from 0, always holds
                // -1. Both color and background are kept as raw values and are wrapped in Color
                // before the Color saver runs.
                return CollectionsKt.arrayListOf(
                    Savers.save(new Color(spanStyle.getColor()), Savers.getSaver(Color.Companion), saverScope),
                    Savers.save(new textunit.TextUnit(spanStyle.fontSize), Savers.getSaver(textunit.TextUnit.Companion), saverScope),
                    Savers.save(spanStyle.getFontWeight(), Savers.getSaver(FontWeight.Companion), saverScope),
                    Savers.save(spanStyle.getFontStyle_4Lr2A7w()),
                    Savers.save(spanStyle.getFontSynthesis_ZQGJjVo()),
                    Savers.save(-1),
                    Savers.save(spanStyle.getFontFeatureSettings()),
                    Savers.save(new textunit.TextUnit(spanStyle.letterSpacing), Savers.getSaver(textunit.TextUnit.Companion), saverScope),
                    Savers.save(spanStyle.getBaselineShift_5SSeXJ0(), Savers.getSaver(textstyle.BaselineShift.Companion), saverScope),
                    Savers.save(spanStyle.getTextGeometricTransform(), Savers.getSaver(textstyle.TextGeometricTransform.Companion), saverScope),
                    Savers.save(spanStyle.getLocaleList(), Savers.getSaver(intl.LocaleList.Companion), saverScope),
                    Savers.save(new Color(spanStyle.background), Savers.getSaver(Color.Companion), saverScope),
                    Savers.save(spanStyle.getTextDecoration(), Savers.getSaver(textstyle.TextDecoration.Companion), saverScope),
                    Savers.save(spanStyle.getShadow(), Savers.getSaver(Shadow.Companion), saverScope)
                );
            }
            case 8: {
                return Savers.saveLinkStyles((saveable.SaverScope) scope, (LinkStyles) value);
            }
            case 9: {
                saveable.SaverScope saverScope = (saveable.SaverScope) scope;
                // Saves includeFontPadding as a Boolean, followed by a newly created EmojiSupport
                // rather than one read from value.
                return CollectionsKt.arrayListOf(Savers.save(Boolean.valueOf(((PlatformParagraphStyle) value).includeFontPadding)), Savers.save(new EmojiSupport()));
            }
            case 10: {
                saveable.SaverScope saverScope = (saveable.SaverScope) scope;
                // LineBreak is saved as its raw mask, without wrapping.
                return ((textstyle.LineBreak) value).mask;
            }
            default: {
                saveable.SaverScope saverScope = (saveable.SaverScope) scope;
                textstyle.TextMotion textMotion = (textstyle.TextMotion) value;
                // Gives two entries: the linearity wrapped in TextLinearity, then
                // subpixelTextPositioning as a Boolean.
                return CollectionsKt.arrayListOf(Savers.save(new textstyle.TextLinearity(textMotion.linearity)), Savers.save(Boolean.valueOf(textMotion.subpixelTextPositioning)));
            }
        }
    }
}
