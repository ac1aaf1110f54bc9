/*
 * build runs produce against a fresh e_2 collector and returns the b_2 in its n field.
 */
package app.flows;

import ge.e_2;

import md.f_2;

import pd.b_2;

import sd.d_2;

public abstract class FlowBuilder<T> extends f_2<T> {
    public final b_2 build() {
        e_2 collector = new e_2();
        produce(collector);
        return collector.n;
    }

    public abstract void produce(d_2<? super b_2> callback);
}
