// Stand-in for the graph-drawing library's IEventListener: the handler of an event with its arguments.
package com.yworks.yfiles.utils;

@FunctionalInterface
public interface IEventListener<T> {
    void onEvent(Object source, T args);
}
