// Stand-in for Minecraft 1.16.5 (not the real code): parser of SNBT text (also reads JSON) into NBT tags.
package net.minecraft.nbt;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.regex.Pattern;

public class JsonToNBT {
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d|[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
    private static final Pattern INTEGER = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)[bslBSL]?");
    private final String text;
    private int pos;

    private JsonToNBT(String text) { this.text = text; }

    public static CompoundNBT func_180713_a(String text) throws CommandSyntaxException {
        JsonToNBT parser = new JsonToNBT(text);
        CompoundNBT nbt = parser.compound();
        if (parser.skip() < text.length()) throw parser.error("Trailing data");
        return nbt;
    }

    private CommandSyntaxException error(String message) {
        return new SimpleCommandExceptionType(new LiteralMessage(message + " at " + pos + ": " + text)).create();
    }

    private int skip() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
        return pos;
    }

    private boolean accept(char c) {
        if (skip() < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) throws CommandSyntaxException {
        if (!accept(c)) throw error("Expected '" + c + "'");
    }

    private CompoundNBT compound() throws CommandSyntaxException {
        expect('{');
        CompoundNBT nbt = new CompoundNBT();
        if (accept('}')) return nbt;
        do {
            String key = string();
            expect(':');
            nbt.func_218657_a(key, value());
        } while (accept(','));
        expect('}');
        return nbt;
    }

    private INBT value() throws CommandSyntaxException {
        char c = skip() < text.length() ? text.charAt(pos) : 0;
        if (c == '{') return compound();
        if (c == '[') return list();
        if (c == '"' || c == '\'') return new StringNBT(string());
        String token = string();
        if (token.isEmpty()) throw error("Expected value");
        char last = Character.toLowerCase(token.charAt(token.length() - 1));
        if (FLOAT.matcher(token).matches()) return new FloatNBT(Float.parseFloat(token.substring(0, token.length() - 1)));
        if (DOUBLE.matcher(token).matches()) return new DoubleNBT(Double.parseDouble(last == 'd' ? token.substring(0, token.length() - 1) : token));
        try {
            if (INTEGER.matcher(token).matches()) {
                String digits = Character.isDigit(last) ? token : token.substring(0, token.length() - 1);
                if (last == 'b') return new ByteNBT(Byte.parseByte(digits));
                if (last == 's') return new ShortNBT(Short.parseShort(digits));
                if (last == 'l') return new LongNBT(Long.parseLong(digits));
                return new IntNBT(Integer.parseInt(digits));
            }
        } catch (NumberFormatException e) {
            return new StringNBT(token);
        }
        if (token.equalsIgnoreCase("true")) return new ByteNBT((byte) 1);
        if (token.equalsIgnoreCase("false")) return new ByteNBT((byte) 0);
        return new StringNBT(token);
    }

    private INBT list() throws CommandSyntaxException {
        expect('[');
        int start = pos;
        if (skip() + 1 < text.length() && text.charAt(pos + 1) == ';' && "BIL".indexOf(text.charAt(pos)) >= 0) {
            char kind = text.charAt(pos);
            pos += 2;
            java.util.List<Long> values = new java.util.ArrayList<>();
            if (!accept(']')) {
                do {
                    INBT element = value();
                    // Any number tag is taken and narrowed to a long, so [B;1,2] is accepted here,
                    // whereas Minecraft rejects an element whose tag type differs from the
                    // array's, such as an int in a byte array.
                    if (!(element instanceof NumberNBT)) throw error("Expected number in array");
                    values.add(((NumberNBT) element).func_209908_j().longValue());
                } while (accept(','));
                expect(']');
            }
            return new ArrayNBT(kind == 'B' ? 7 : kind == 'I' ? 11 : 12, values.stream().mapToLong(Long::longValue).toArray());
        }
        pos = start;
        ListNBT list = new ListNBT();
        if (accept(']')) return list;
        do {
            INBT element = value();
            if (!list.isEmpty() && list.func_230528_d__() != element.func_74732_a()) throw error("Mixed list types");
            list.add(element);
        } while (accept(','));
        expect(']');
        return list;
    }

    /** A quoted string (with \ escapes) or a bare word of [A-Za-z0-9._+-]. */
    private String string() throws CommandSyntaxException {
        // The bare-word loop below also takes any Unicode letter or digit, through
        // Character.isLetterOrDigit, while Minecraft's unquoted strings allow only ASCII letters,
        // digits and ._+-.
        if (skip() >= text.length()) throw error("Unexpected end");
        char quote = text.charAt(pos);
        StringBuilder builder = new StringBuilder();
        if (quote == '"' || quote == '\'') {
            pos++;
            while (pos < text.length() && text.charAt(pos) != quote) {
                char c = text.charAt(pos++);
                // Any character after a backslash is kept as is (\n gives n); Brigadier's quoted
                // strings accept only an escaped backslash or quote and fail on others.
                if (c == '\\' && pos < text.length()) c = text.charAt(pos++);
                builder.append(c);
            }
            expect(quote);
            return builder.toString();
        }
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "._+-".indexOf(text.charAt(pos)) >= 0)) builder.append(text.charAt(pos++));
        return builder.toString();
    }
}
