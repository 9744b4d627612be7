// Stand-in for EvalEx's MapBasedOperatorDictionary, whose three maps the jar keeps package-private: the same maps,
// case-insensitive, here public.
package app.compat;

import com.ezylang.evalex.config.OperatorDictionaryIfc;
import com.ezylang.evalex.operators.OperatorIfc;
import java.util.Map;
import java.util.TreeMap;

public class OperatorDictionary implements OperatorDictionaryIfc {
    public final Map<String, OperatorIfc> prefixOperators = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, OperatorIfc> postfixOperators = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, OperatorIfc> infixOperators = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    @Override
    public void addOperator(String name, OperatorIfc operator) {
        if (operator.isPrefix()) {
            prefixOperators.put(name, operator);
        } else if (operator.isPostfix()) {
            postfixOperators.put(name, operator);
        } else {
            infixOperators.put(name, operator);
        }
    }

    @Override
    public OperatorIfc getPrefixOperator(String name) {
        return prefixOperators.get(name);
    }

    @Override
    public OperatorIfc getPostfixOperator(String name) {
        return postfixOperators.get(name);
    }

    @Override
    public OperatorIfc getInfixOperator(String name) {
        return infixOperators.get(name);
    }
}
