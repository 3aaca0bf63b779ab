package com.wellero.dqxt.ui.model.traino2o;

import java.io.Serializable;

/**
 * 培训班的预习资料（详情里 PREVIEWS 的一项）
 */
public class PreviewModel implements Serializable {
}
