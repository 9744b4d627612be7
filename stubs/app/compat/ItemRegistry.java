// Stand-in for Koin's BeanDefinition.secondaryTypes, under the name AddExtraComponent uses (items).
package app.compat;

import java.util.List;

public class ItemRegistry {
    public List items = List.of();
}
