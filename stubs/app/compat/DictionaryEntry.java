// Stand-in for EvalEx's FunctionIfc under the tree's name: a function the evaluator can call.
package app.compat;

import com.ezylang.evalex.functions.FunctionIfc;

public interface DictionaryEntry extends FunctionIfc {
}
