// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import java.util.regex.*;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");

	@Nullable
	private final String literal;
	@Nullable
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.f_131099_;

	private MutableComponent(@Nullable String literal, @Nullable String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	static MutableComponent literalStandIn(String text) {
		return new MutableComponent(text, null, new Object[0]);
	}

	static MutableComponent translatableStandIn(String key, Object[] args) {
		return new MutableComponent(null, key, args);
	}

	private String ownText() {
		if (key == null) {
			return literal;
		}
		Matcher m = FORMAT.matcher(Language.m_128107_().m_6834_(key));
		StringBuilder sb = new StringBuilder();
		int next = 0;
		while (m.find()) {
			String rep;
			if ("%".equals(m.group(2))) {
				rep = "%";
			} else {
				int idx = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
				Object arg = idx >= 0 && idx < args.length ? args[idx] : "";
				rep = arg instanceof Component c ? c.getString() : String.valueOf(arg);
			}
			m.appendReplacement(sb, Matcher.quoteReplacement(rep));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder(ownText());
		for (Component sibling : siblings) {
			sb.append(sibling.getString());
		}
		return sb.toString();
	}

	@Override
	public Style m_7383_() {
		return style;
	}

	@Override
	public List<Component> m_7360_() {
		return siblings;
	}

	@Override
	public MutableComponent m_6881_() {
		MutableComponent copy = new MutableComponent(literal, key, args);
		copy.siblings.addAll(siblings);
		copy.style = style;
		return copy;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130946_(String text) {
		return m_7220_(Component.m_237113_(text));
	}

	public MutableComponent m_130940_(ChatFormatting format) {
		style = style.m_131157_(format);
		return this;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MutableComponent c && Objects.equals(c.literal, literal) && Objects.equals(c.key, key)
				&& Arrays.equals(c.args, args) && c.style.equals(style) && c.siblings.equals(siblings);
	}

	@Override
	public int hashCode() {
		return Objects.hash(literal, key, Arrays.hashCode(args), siblings, style);
	}

	@Override
	public String toString() {
		// Returns the plain text from getString; Minecraft's MutableComponent prints its contents,
		// style and siblings instead.
		return getString();
	}
}
