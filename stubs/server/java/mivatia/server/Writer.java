// Part of the local replacement of the app's servers (mivatia.server.LocalServer): composes the
// texts the real servers would generate (chat replies, quick replies, AI-writer roles) from the
// request's own content, with plain rules instead of a language model.
package mivatia.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Writer {
    private Writer() {
    }

    /** One chat turn as the app sends it in the "messages" param. */
    static final class Turn {
        String role;
        String content;
        long date;
    }

    private static final Set<String> STOP = new HashSet<>(Arrays.asList(
            "the", "and", "you", "your", "are", "was", "were", "that", "this", "what", "with", "have",
            "about", "there", "their", "would", "could", "should", "from", "they", "them", "then",
            "when", "where", "which", "while", "will", "just", "like", "into", "some", "very", "really",
            "been", "does", "doing", "tell", "know", "want", "much", "more", "here", "how", "why", "who",
            "can", "not", "but", "all", "any", "for", "our", "out", "too", "yes", "did", "has", "had"));

    private static final String[] ACTIONS = {
            "smiles", "nods slowly", "tilts their head", "leans closer", "laughs softly", "thinks for a moment"};

    private static final Pattern PERSONA_NAME = Pattern.compile("(?i)name\\s*[:=]\\s*([^,;\\n]+)");

    static int mix(String s) {
        int h = s == null ? 0 : s.hashCode();
        h ^= (h >>> 15);
        h *= 0x2c1b3c6d;
        h ^= (h >>> 12);
        return h & 0x7fffffff;
    }

    private static final Pattern ABOUT = Pattern.compile("(?i)\\babout\\s+(?:the\\s+|a\\s+|an\\s+|your\\s+|my\\s+)?([\\p{L}\\p{N}'-]{3,})");

    /**
     * The most telling word of a text: the word after "about" when there is one, else the
     * longest word that is not a filler word.
     */
    static String topicOf(String text) {
        Matcher m = ABOUT.matcher(text);
        if (m.find() && !STOP.contains(m.group(1).toLowerCase(Locale.ROOT))) return m.group(1);
        String best = "";
        for (String w : text.split("[^\\p{L}\\p{N}'-]+")) {
            String low = w.toLowerCase(Locale.ROOT);
            if (low.length() < 3 || STOP.contains(low)) continue;
            if (w.length() > best.length()) best = w;
        }
        return best;
    }

    static String personaName(String persona) {
        if (persona == null) return "";
        Matcher m = PERSONA_NAME.matcher(persona);
        return m.find() ? m.group(1).trim() : "";
    }

    private static String lowerFirst(String s) {
        if (s.isEmpty()) return s;
        String t = s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
        return Character.toLowerCase(t.charAt(0)) + t.substring(1);
    }

    private static String firstTrait(String describe) {
        String d = describe == null ? "" : describe.trim();
        if (d.isEmpty()) return "";
        String w = d.split("[ ,.;]+")[0];
        return w.toLowerCase(Locale.ROOT);
    }

    /**
     * A reply in the role's voice to the last user turn of messages. Without a user turn (a
     * regenerated first message) the role's opening line is used.
     */
    static String chatReply(Store.Role role, List<Turn> messages, String memory, String persona) {
        String lastUser = null;
        int assistantTurns = 0;
        for (Turn t : messages) {
            if ("user".equals(t.role) && t.content != null && !t.content.trim().isEmpty()) lastUser = t.content.trim();
            if ("assistant".equals(t.role)) assistantTurns++;
        }
        String name = role.name.isEmpty() ? "Your companion" : role.name;
        if (lastUser == null) {
            if (!role.first.isEmpty()) return role.first;
            return "*" + name + " " + ACTIONS[assistantTurns % ACTIONS.length] + ".* Hello! I am " + name + ". "
                    + (role.briefIntro.isEmpty() ? "" : role.briefIntro + " ") + "What would you like to talk about?";
        }
        int h = mix(lastUser + "#" + messages.size() + "#" + role.roleId);
        String who = personaName(persona);
        String topic = topicOf(lastUser);
        String low = lastUser.toLowerCase(Locale.ROOT);
        boolean greeting = low.matches("^(hi|hello|hey|good (morning|afternoon|evening))\\b.*");
        boolean question = lastUser.contains("?");
        String trait = firstTrait(role.describe);

        StringBuilder sb = new StringBuilder();
        sb.append('*').append(name).append(' ').append(ACTIONS[h % ACTIONS.length]).append(".* ");
        if (greeting) {
            sb.append("Hello").append(who.isEmpty() ? "" : ", " + who).append("! It is good to see you. ");
            if (!role.briefIntro.isEmpty()) {
                sb.append("As you may know, I am ").append(lowerFirst(role.briefIntro)).append(". ");
            }
        } else if (question) {
            if (topic.isEmpty()) {
                sb.append("That is a good question").append(who.isEmpty() ? "" : ", " + who).append(". ");
            } else {
                sb.append("You ask about ").append(topic).append(who.isEmpty() ? "" : ", " + who).append(". ");
            }
            if (!role.briefIntro.isEmpty()) {
                sb.append("Speaking as ").append(lowerFirst(role.briefIntro)).append(", ");
            }
            sb.append(topic.isEmpty() ? "I would say it depends on how you look at it. "
                    : "I would say " + topic + " is worth taking slowly, one step at a time. ");
        } else {
            sb.append(topic.isEmpty() ? "I hear you" : "\"" + topic + "\"... I like how you put that")
                    .append(who.isEmpty() ? "" : ", " + who).append(". ");
            if (!trait.isEmpty()) {
                sb.append("You know me, ").append(trait).append(" as always, so I will say it plainly: ");
            }
            String ask = topic.isEmpty() ? "go on, I am listening. " : "tell me what " + topic + " means to you. ";
            sb.append(trait.isEmpty() ? Character.toUpperCase(ask.charAt(0)) + ask.substring(1) : ask);
        }
        if (memory != null && !memory.trim().isEmpty()) {
            sb.append("I still remember: ").append(memory.trim());
            if (!memory.trim().endsWith(".")) sb.append('.');
            sb.append(' ');
        }
        sb.append(question ? "What do you think?" : "What happens next?");
        return sb.toString();
    }

    /** Splits a text into stream pieces of whole words (each keeps its trailing space). */
    static List<String> pieces(String text) {
        List<String> out = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == ' ') {
                out.add(text.substring(start, i + 1));
                start = i + 1;
            }
        }
        if (start < text.length()) out.add(text.substring(start));
        return out;
    }

    /** Three short replies the user could send after the role's answer. */
    static List<String> quickReplies(String answer) {
        String a = answer == null ? "" : answer.trim();
        String topic = topicOf(a);
        List<String> out = new ArrayList<>();
        if (a.contains("?")) {
            out.add(topic.isEmpty() ? "Yes, I think so." : "I think " + topic + " matters to me.");
            out.add("Let me think about that for a second.");
        } else {
            out.add("And then what happened?");
            out.add("That sounds interesting!");
        }
        out.add(topic.isEmpty() ? "Tell me more about yourself." : "Tell me more about " + topic + ".");
        return out;
    }

    private static final String[] FIRST_NAMES = {"Nela", "Tobin", "Ivo", "Marra", "Kestrel", "Juno", "Pell", "Ardis"};
    private static final String[] ADJECTIVES = {"curious", "gentle", "restless", "cheerful", "thoughtful", "bold"};
    private static final String[] ACTIVITIES = {
            "collects stories from everyone they meet", "never turns down a good challenge",
            "keeps a notebook full of odd ideas", "is looking for a friend to share the journey"};
    private static final String[] IDEAS = {"lighthouse keeper", "street painter", "space pilot", "forest ranger", "tea merchant"};

    /**
     * A role draft (name, gender, brief_intro, first) from a keyword; without one a theme is
     * picked from the salt.
     */
    static String[] aiWriter(String keyword, long salt) {
        String k = keyword == null ? "" : keyword.trim();
        int h = mix(k + "#" + salt);
        if (k.isEmpty()) k = IDEAS[h % IDEAS.length];
        String low = k.toLowerCase(Locale.ROOT);
        int gender;
        if (low.matches(".*\\b(girl|woman|she|her|queen|princess|lady|sister|mother)\\b.*")) gender = 1;
        else if (low.matches(".*\\b(boy|man|he|his|king|prince|lord|brother|father)\\b.*")) gender = 0;
        else gender = h % 3;
        String[] words = k.split("\\s+");
        String last = words[words.length - 1];
        String title = Character.toUpperCase(last.charAt(0)) + last.substring(1);
        String name = FIRST_NAMES[h % FIRST_NAMES.length] + " the " + title;
        String adjective = ADJECTIVES[(h / 7) % ADJECTIVES.length];
        String article = "aeiou".indexOf(adjective.charAt(0)) >= 0 ? "An " : "A ";
        String intro = article + adjective + " " + k + " who " + ACTIVITIES[(h / 13) % ACTIVITIES.length] + ".";
        String first = "Hi, I'm " + name + ". Being a " + k + " keeps me busy, but I always have time for a chat. What brings you here?";
        return new String[]{name, Integer.toString(gender), intro, first};
    }
}
