// Stand-in for Koin's BeanDefinition.secondaryTypes, under the name SecondaryTypeBinder uses (boundTypes).
package app.compat;

import java.util.List;

public class ComponentDefinition extends ItemRegistry {
    public List boundTypes = List.of();
}
