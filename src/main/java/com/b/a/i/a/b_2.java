package com.b.a.i.a;

public abstract class b_2 {
  private b_2() {
  }

  // Throws if the object has already been released.
  public abstract void a();

  // Marks the object as released or not.
  abstract void a(boolean released);

  private static final class a_2 extends b_2 {
    /**
     * Volatile so that a release flag set on one thread is seen by checks made on another.
     */
    private volatile boolean a;

    public a_2() {
    }

    @Override
    public final void a() {
      if (this.a) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public final void a(boolean released) {
      this.a = released;
    }
  }
}
