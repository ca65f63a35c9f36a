/*
 * Applies the captured title to a PropertyReceiver. It sets PropertyKeys.typeKey to a TypeValue of
 * 1, then calls PropertyAccessors.setLabel with the title.
 */
package app.layout2;

import properties.PropertyAccessors;
import properties.PropertyKey;
import properties.PropertyKeys;
import properties.PropertyReceiver;
import properties.TypeValue;

import reflection.PropertyRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitleApplier implements Function1 {
	public final /* synthetic */ String title;

	public TitleApplier(String str) {
		this.title = str;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		PropertyReceiver receiver = (PropertyReceiver) obj;
		PropertyRef<Object>[] properties = PropertyAccessors.delegatedProperties;
		PropertyKey key = PropertyKeys.typeKey;
		PropertyRef<Object> property = PropertyAccessors.delegatedProperties[3];
		// Every invoke writes the same TypeValue(1), whatever the title is, before the label is
		// set.
		receiver.set(key, new TypeValue(1));
		PropertyAccessors.setLabel(receiver, this.title);
		return Unit.INSTANCE;
	}
}
