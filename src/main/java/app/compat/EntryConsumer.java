/*
 * Consumes Map.Entry objects and files each one into the target given at construction; the kind
 * decides which target class is expected, as the class comment explains. The target, key and value
 * are cast on every call, so a mismatched kind, target or entry fails with ClassCastException.
 */
package app.compat;

import com.ezylang.evalex.operators.OperatorIfc;

import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Behaviour depends on kind. 0 copies a String-to-DictionaryEntry entry into an
 * EntryDictionary. Any other value files an operator into an OperatorDictionary.
 */
public final class EntryConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public EntryConsumer(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object entry) {
        switch (this.kind) {
            case 0: {
                final EntryDictionary dictionary = (EntryDictionary) target;
                final Map.Entry mapEntry = (Map.Entry) entry;
                final String key = (String) mapEntry.getKey();
                final DictionaryEntry value = (DictionaryEntry) mapEntry.getValue();
                dictionary.entries.put(key, value);
                return;
            }
            default: {
                final OperatorDictionary builder = (OperatorDictionary) target;
                final Map.Entry mapEntry = (Map.Entry) entry;
                final String key = (String) mapEntry.getKey();
                final OperatorIfc operator = (OperatorIfc) mapEntry.getValue();
                // A null target throws NullPointerException here, before any operator is filed.
                Objects.requireNonNull(builder);
                // Prefix is checked before postfix, so an operator reporting both goes only into
                // the prefix map, and one reporting neither is filed as infix.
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
