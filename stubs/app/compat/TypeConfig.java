// Stand-in for Koin's BeanDefinition.secondaryTypes, under the name TypeCollectionAction uses (types).
package app.compat;

import java.util.List;

public class TypeConfig extends ComponentDefinition {
    public List types = List.of();
}
