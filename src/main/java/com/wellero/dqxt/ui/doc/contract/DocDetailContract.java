/*
 * Empty interface that declares no members and so requires nothing of implementers.
 */
package com.wellero.dqxt.ui.doc.contract;

public interface DocDetailContract {

}
