// Stand-in for the graph-drawing library's mapper registry: the data that layout algorithms read, by key.
package com.yworks.yfiles.graph;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import com.yworks.yfiles.layout.DpKey;

public class MapperRegistry {
    private final Map<DpKey<?, ?>, IMapper<?, ?>> m_mappers = new HashMap<>();

    /** Registers (replacing any earlier one) a read-only mapper for the key that asks the function. */
    public <K, V> IMapper<K, V> createFunctionMapper(DpKey<K, V> key, Function<K, V> function) {
        IMapper<K, V> mapper = new IMapper<K, V>() {
            @Override
            public V getValue(K item) {
                return function.apply(item);
            }

            @Override
            public void setValue(K item, V value) {
                throw new UnsupportedOperationException("function mapper");
            }
        };
        m_mappers.put(key, mapper);
        return mapper;
    }

    @SuppressWarnings("unchecked")
    public <K, V> IMapper<K, V> getMapper(DpKey<K, V> key) {
        return (IMapper<K, V>) m_mappers.get(key);
    }
}
