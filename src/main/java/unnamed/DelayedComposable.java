/*
 * Function taking a composer and an Integer that, when invoked, forwards its stored count, tag and
 * content to one of three section renderers picked by variant, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelayedComposable implements Function2<Object, Object, Object> {
    public final int variant;
    public final int count;
    public final String tag;
    public final Function1 content;

    /**
     * The fourth int argument is not stored; i3 becomes the variant and i becomes the count.
     */
    public DelayedComposable(int i, String str, Function1 content, int i2, int i3) {
        this.variant = i3;
        this.count = i;
        this.tag = str;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = Composer.of(obj);
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                // Variant 0 passes 385 to updateChangedFlags, while the other two pass 1.
                ButtonSections.show(this.count, this.tag, this.content, composer, AppUtils.updateChangedFlags(385));
                break;
            case 1:
                ListSections.show(this.count, this.tag, this.content, composer, AppUtils.updateChangedFlags(1));
                break;
            // Every variant other than 0 and 1 lands here.
            default:
                MixedUtils.LabeledField(this.count, this.tag, this.content, composer, AppUtils.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
