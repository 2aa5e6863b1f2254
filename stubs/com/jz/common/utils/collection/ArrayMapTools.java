// Stand-in for the maker's common library (com.jz.common), which can't be had: only the members this library calls.
package com.jz.common.utils.collection;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class ArrayMapTools {
    public static boolean isEmpty(Collection<?> collection){
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map){
        return map == null || map.isEmpty();
    }

    public static boolean containsKeys(Map<?, ?> map, Object... keys){
        return Arrays.stream(keys).allMatch(map::containsKey);
    }
}
