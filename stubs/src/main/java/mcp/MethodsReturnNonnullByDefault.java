// Stand-in for MCP's annotation (not the real code).
package mcp;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
public @interface MethodsReturnNonnullByDefault {}
