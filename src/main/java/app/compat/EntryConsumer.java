package app.compat;

import com.ezylang.evalex.operators.OperatorIfc;

import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Behaviour depends on switchingField. 0 copies a String-to-DictionaryEntry entry into an
 * EntryDictionary. Any other value files an operator into an OperatorDictionary.
 */
public final class EntryConsumer implements Consumer {
    public final int switchingField;
    public final Object field;

    public EntryConsumer(final int i, final Object o) {
        this.switchingField = i;
        this.field = o;
    }

    @Override
    public final void accept(final Object entry) {
        switch (this.switchingField) {
            case 0: {
                final EntryDictionary dictionary = (EntryDictionary) field;
                final Map.Entry mapEntry = (Map.Entry) entry;
                final String key = (String) mapEntry.getKey();
                final DictionaryEntry value = (DictionaryEntry) mapEntry.getValue();
                // An existing key is replaced.
                dictionary.entries.put(key, value);
                return;
            }
            default: {
                final OperatorDictionary builder = (OperatorDictionary) field;
                final Map.Entry mapEntry = (Map.Entry) entry;
                final String key = (String) mapEntry.getKey();
                final OperatorIfc operator = (OperatorIfc) mapEntry.getValue();
                Objects.requireNonNull(builder);
                // The checks run in order, so an operator passing both goes only to the prefix
                // map. One passing neither is stored as infix.
                if (operator.isPrefix()) {
                    builder.prefixOperators.put(key, operator);
                } else if (operator.isPostfix()) {
                    builder.postfixOperators.put(key, operator);
                } else {
                    builder.infixOperators.put(key, operator);
                }
                return;
            }
        }
    }

}
