/* Stand-in for AndEngine's VertexBufferObjectManager; nothing is drawn here. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
