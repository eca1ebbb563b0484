/*
 * Interface that the activities cast SecondService's binder to, so they can invoke its inner
 * method.
 */
package com.fenrevio.pro_ui.UiService;

public interface IServiceControl {

    void  callServiceInnerMethod();
}
