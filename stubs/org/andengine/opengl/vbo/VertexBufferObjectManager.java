// Stand-in of AndEngine (not rebuilt): keeps state, draws nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
