// Stand-in for the graph-drawing library's IAnimation: something that changes the view over a time from 0 to 1.
package com.yworks.yfiles.view;

public interface IAnimation {
    void initialize();

    /** Shows the state at the time (0 the start, 1 the end). */
    void animate(double time);

    void cleanUp();

    /** One animation that runs all of them at the same time. */
    static IAnimation createParallelAnimation(IAnimation... animations) {
        return new IAnimation() {
            @Override
            public void initialize() {
                for (IAnimation a : animations) {
                    a.initialize();
                }
            }

            @Override
            public void animate(double time) {
                for (IAnimation a : animations) {
                    a.animate(time);
                }
            }

            @Override
            public void cleanUp() {
                for (IAnimation a : animations) {
                    a.cleanUp();
                }
            }
        };
    }
}
