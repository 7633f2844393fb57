// Stand-in for the video engine's (com.alvaza) media group: the images of an animated layer.
package com.alvaza.internal.editor.modal;

public class MGroup {
}
