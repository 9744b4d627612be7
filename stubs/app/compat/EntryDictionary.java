// Stand-in for EvalEx's MapBasedFunctionDictionary with its function map reachable as entries: what is put there is
// also added to the real dictionary, so the evaluator finds it.
package app.compat;

import com.ezylang.evalex.config.MapBasedFunctionDictionary;
import java.util.HashMap;
import java.util.Map;

public class EntryDictionary extends MapBasedFunctionDictionary {
    public final Map<String, DictionaryEntry> entries = new HashMap<String, DictionaryEntry>() {
        @Override
        public DictionaryEntry put(String name, DictionaryEntry function) {
            addFunction(name, function);
            return super.put(name, function);
        }
    };
}
