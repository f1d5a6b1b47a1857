// Plain stand-in of AndEngine (not rebuilt here): keeps state, draws nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
