package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import composition.ComposableContent

object SliderContentCache {

  /**
   * Built once on first access, and the same instance is returned every time.
   */
  val content: ComposableContent = ComposableContent(-1794870938, IconContentLambda(0), false)

}
